package com.belsario.business.loading.callback;

import com.belsario.business.loading.model.VersionInfo;

public interface LoadingCallback {
    public void onError2( String info );

    public void onResult( VersionInfo resInfo );
}
