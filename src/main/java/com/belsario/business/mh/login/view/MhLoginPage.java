/*
 * Login page for the mh service: on submit it checks that both fields are filled, stores the
 * credentials in UserInfo, shows a progress dialog and starts a LoginRequest against the server's
 * mh endpoint. onLoginFailed closes the dialog and shows the error. The two onLoginSuccess
 * overloads store the user in UserDatabase and refresh the unread count through the LogicActivity
 * kept in AppConfig. They then act on the "type" extra that initViews read, and finish the page. A
 * TextWatcher shows each clear button only while its field holds non-blank text.
 */
package com.belsario.business.mh.login.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.belsario.AppBaseActivity;
import com.belsario.LayoutRes;
import com.belsario.ResourceIds;
import com.belsario.ViewIds;
import com.belsario.business.mh.LogicActivity;
import com.belsario.business.mh.appcenter.view.AppCenterPage;
import com.belsario.business.mh.login.callback.request.LoginRequest;
import com.belsario.business.mh.more.view.MorePage;
import com.belsario.core.model.AppConfig;
import com.belsario.core.model.UserInfo;
import com.belsario.core.model.UserTypes;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.core.view.CommonTopBackBar;
import com.belsario.usercache.UserDatabase;
import com.belsario.webmodule.view.WebModuleOaActivity;

/***
 * 描述：登陆页
 */

public class MhLoginPage extends AppBaseActivity implements TextWatcher, View.OnClickListener, com.belsario.business.jw.login.service.LoginCallback,com.belsario.business.mh.login.callback.LoginCallback{
    /**
     * Refers to the activity itself; onClick passes it to UserInfo.init.
     */
    private Context loginContext = this;

    private Button loginButton = null;
    private EditText userNameInput = null;
    private EditText passwordInput = null;
    private ImageButton userNameClearButton = null;
    private ImageButton passwordClearButton = null;
    private InputMethodManager inputMethodManager;
    private ProgressDialog progressDialog;
    /**
     * Set once in initViews from the "type" extra. The success handlers compare it against
     * "AppcenterPage", "MorePage", "HomePage" and, in the Object overload, "CommunityPage" to
     * choose what happens after login.
     */
    private String pageType;


    /**
     * Must run after setContentView, because every lookup here resolves against the inflated
     * layout. The starting intent must carry an extras bundle, since the type value is read from
     * it directly.
     */
    private void initViews() {
        progressDialog = new ProgressDialog(this);
        inputMethodManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        CommonTopBackBar back = (CommonTopBackBar) this.findViewById(ViewIds.ctb_mh_login_top_bar);
        back.setBackClickListener(this);
        loginButton = (Button) this.findViewById(ViewIds.btn_login);
        userNameInput = (EditText) this.findViewById(ViewIds.et_mh_login_user_name);
        passwordInput = (EditText) this.findViewById(ViewIds.et_mh_login_user_password);
        // Both fields share this activity as their watcher, so afterTextChanged re-evaluates both
        // clear buttons whichever field changed.
        userNameInput.addTextChangedListener(this);
        passwordInput.addTextChangedListener(this);
        userNameClearButton = (ImageButton) this.findViewById(ViewIds.imbtn_mh_login_user_name_delete);
        passwordClearButton = (ImageButton) this.findViewById(ViewIds.imbtn_mh_login_user_password_delete);
        userNameClearButton.setOnClickListener(this);
        passwordClearButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        pageType = bundle.getString("type");
    }
    
	@Override
	public void onLoginSuccess(UserInfo userInfo) {
		UserDatabase.getInstance(this).clearUsers();
		UserDatabase.getInstance(this).saveUser(
				UserInfo.getInstance().getAccount(),
				UserInfo.init(this).getUserId(),
				UserInfo.getInstance().getName(),
				UserInfo.init(this).getPassword(),
				UserInfo.getInstance().getRole(),
				UserInfo.getInstance().getClassId(),
				UserInfo.getInstance().getSchoolId(),
				UserInfo.getInstance().getEmail(),
				UserInfo.getInstance().getToken(),
				UserInfo.getInstance().getOrgName(),
				UserInfo.getInstance().getPhone(),
				UserInfo.getInstance().getPhoto(),
				UserInfo.getInstance().getUserType(),
				AppUtils.getAppType(this));
		// The cast relies on the userSettings entry under "logic" being a LogicActivity.
		LogicActivity logic = (LogicActivity) AppConfig.getInstance().userSettings.get("logic");
		logic.updateUnreadCount();
		// The saved key is the app key followed by the account; for example, app key "K" and
		// account "u1" give "Ku1".
		AppUtils.saveKey(AppUtils.getAppKey(this) + UserInfo.init(this).getAccount());

		if(pageType.equals("AppcenterPage")){
			DebugLog.log("loginSucces", "type = AppcenterPage||HomePage");
			Intent intent = new Intent(this, AppCenterPage.class);
			setResult(1,intent);
		}else if (pageType.equals("MorePage")) {
			Intent intent = new Intent(this, MorePage.class);
			setResult(4,intent);
		} else if (pageType.equals("HomePage")) {
			logic.openAppCenter();
		}
		this.finish();
	}


    @Override
    public void onLoginSuccess(Object result) {
        UserDatabase.getInstance(this).clearUsers();
        UserDatabase.getInstance(this).saveUser(UserInfo.getInstance().getAccount(), UserInfo.init(this).getUserId(), 
                UserInfo.getInstance().getName(), UserInfo.init(this).getPassword(), UserInfo.init(this).getRole(),
                UserInfo.init(this).getClassId(), UserInfo.init(this).getSchoolId(), "", "", "", "", "", UserInfo.init(this).getUserType(),
                AppUtils.getAppType(this));
        UserDatabase.getInstance(this).loadUsers();
        LogicActivity logic = (LogicActivity) AppConfig.getInstance().userSettings.get("logic");
        logic.updateUnreadCount();
        AppUtils.saveKey(AppUtils.getAppKey(this) + UserInfo.init(this).getAccount());
        if (pageType.equals("AppcenterPage")) {
            Intent intent = new Intent(this, AppCenterPage.class);
            setResult(-1, intent);
        } else if (pageType.equals("MorePage")) {
            Intent intent = new Intent(this, MorePage.class);
            setResult(-1, intent);
        } else if (pageType.equals("HomePage")) {
            logic.openAppCenter();
        } else if (pageType.equals("CommunityPage")) {
            Intent intent = new Intent(this, WebModuleOaActivity.class);
            intent.putExtra("StrName", UserTypes.COMMUNITY_MODULE);
            this.startActivity(intent);
        }
        
        // When isFirstLogin is false, the remember-password flag is set and the progress dialog is
        // closed; on a first login the flag is cleared and the app navigates home instead.
        if (dataManager.isFirstLogin() == false) {
            AppUtils.setRememberPassword(this, true);
            progressDialog.dismiss();
        } else {
            AppUtils.setRememberPassword(this, false);
            // 跳转到首页
            AppUtils.navigateToHome(this);
        }
        // loginJw runs before finish and reads the account and password that onClick stored in
        // UserInfo.
        loginJw();
        
        this.finish();
    }

    @Override
    public void onJwLoginError(String message) {
        // A jw login error only closes the progress dialog and shows no message.
        progressDialog.dismiss();
    }

    /**
     * 重写TextWatcher 方法
     */
    public void afterTextChanged(Editable s) {
        // initViews attaches the watchers before it looks up the clear buttons, so this guard
        // skips any callback that arrives before all four views are set.
        if (userNameInput == null || passwordInput == null
                || userNameClearButton == null || passwordClearButton == null) {
            return;
        }
        // The name check first sets both buttons, then the password check overrides the password
        // button. With name "a" and an empty password only the name button shows; with an empty
        // name and password "p" only the password button shows.
        String userNameString = userNameInput.getText().toString();
        if (userNameString != null && !"".equals(userNameString.trim())) {
            userNameClearButton.setVisibility(View.VISIBLE);
            passwordClearButton.setVisibility(View.VISIBLE);
        } else {
            userNameClearButton.setVisibility(View.GONE);
            passwordClearButton.setVisibility(View.GONE);
        }
        String passwordString = passwordInput.getText().toString();
        if (passwordString != null && !"".equals(passwordString.trim())) {
            passwordClearButton.setVisibility(View.VISIBLE);
        } else {
            passwordClearButton.setVisibility(View.GONE);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onLoginFailed(String error) {
        progressDialog.dismiss();
        dataManager.showToast(MhLoginPage.this, error);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Starts the jw login with the stored account, a signature from buildSignature over the stored
     * password, this page as callback, the flag "N", and the server URL plus the jw service path.
     */
    public void loginJw(){
        new com.belsario.business.jw.login.service.impl.LoginRequest(UserInfo.init(this)
                .getAccount(), UserInfo.init(this).buildSignature(
                UserInfo.init(this).getPassword()), this, "N",AppUtils.getServerUrl(this)
                + "/zfmobile_port/webservice/jw/EducationalPortXMLService");
    }

    @Override
    public void onClick(View v) {
        // The three ids are tested independently rather than with else-if, so each click is
        // checked against all of them.
        if (v.getId() == ViewIds.imbtn_mh_login_user_name_delete) {
            userNameInput.setText("");
            userNameInput.requestFocus();
        }
        if (v.getId() == ViewIds.imbtn_mh_login_user_password_delete) {
            passwordInput.setText("");
            passwordInput.requestFocus();
        }
        if (v.getId() == ViewIds.btn_login) {
            // The keyboard is hidden for both fields, because either one may hold focus.
            inputMethodManager.hideSoftInputFromWindow(userNameInput.getWindowToken(),
                    0);
            inputMethodManager.hideSoftInputFromWindow(passwordInput.getWindowToken(),
                    0);

            // Emptiness is checked on the untrimmed text, so a user name of only spaces passes
            // this check and is trimmed to an empty string below.
            if (userNameInput.getText().toString().equals("")
                    || passwordInput.getText().toString().equals("")) {
                dataManager
                        .showToast(this, getString(ResourceIds.str_et_login_nousername_hint));
            } else {
                progressDialog.setMessage(getString(ResourceIds.str_et_logining));
                progressDialog.show();
                // The signature is cleared and the trimmed name and raw password are saved in
                // UserInfo before the request, so the success handlers and loginJw can read them
                // there later.
                UserInfo.init(loginContext).setSign("");
                UserInfo.init(loginContext).setUserId(userNameInput.getText().toString().trim());
                UserInfo.init(loginContext).setPassword(passwordInput.getText().toString());
                // The request starts inside its constructor, so creating the object is enough; the
                // outcome comes back through this page's callback methods.
                new LoginRequest(userNameInput.getText().toString().trim(), passwordInput.getText().toString(),
                        this, AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/mh/MobileManageXMLService");
            }

        }
    
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(LayoutRes.mh_page_login);
        initViews();
    }
}
