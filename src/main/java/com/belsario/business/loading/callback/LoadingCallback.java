/*
 * Receives the outcome of a version check: either an error message or the parsed version data.
 */
package com.belsario.business.loading.callback;

import com.belsario.business.loading.model.VersionInfo;

public interface LoadingCallback {
    public void onVersionError( String info );

    public void onResult( VersionInfo resInfo );
}
