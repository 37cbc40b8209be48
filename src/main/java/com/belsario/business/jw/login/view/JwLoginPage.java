package com.belsario.business.jw.login.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.belsario.AppBaseActivity;
import com.belsario.LayoutRes;
import com.belsario.ResourceIds;
import com.belsario.ViewIds;
import com.belsario.business.jw.appcenter.view.JwAppCenterPage;
import com.belsario.business.jw.login.service.LoginCallback;
import com.belsario.business.jw.login.service.impl.LoginRequest;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.usercache.UserDatabase;

/**
 * Login screen that sends the credentials and takes the replies of two login services, one
 * callback interface each. The sub-app type picks the path: for mh, an mh login runs first and its
 * success starts a jw login with alone set to N and a signed password; for jw, a jw login with
 * alone Y runs directly. A jw success stores the user details in UserDatabase and opens
 * JwAppCenterPage, while either failure dismisses the progress dialog and shows a toast. UserInfo
 * holds the typed user id and password between the request and the callbacks.
 */
public class JwLoginPage extends AppBaseActivity implements TextWatcher, android.view.View.OnClickListener,
		LoginCallback, com.belsario.business.mh.login.callback.LoginCallback 
{
	private Context loginContext = this;
	
    private Button loginButton = null;
    private EditText userNameEdit = null;
	private EditText passwordEdit = null;
	private ImageButton clearUserNameButton = null;
	private ImageButton clearPasswordButton = null;
	private ProgressDialog progressDialog;

	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.jw_page_login);
        initLoginViews();
    }

	private void initLoginViews() {
		
		progressDialog = new ProgressDialog(JwLoginPage.this);
		
        loginButton = (Button) this.findViewById(ViewIds.btn_login);
        userNameEdit = (EditText) findViewById(ViewIds.et_jw_login_user_name);
        passwordEdit = (EditText) findViewById(ViewIds.et_jw_login_user_password);
        
        loginButton.setOnClickListener(this);
        userNameEdit.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);
        
        clearUserNameButton = (ImageButton) findViewById(ViewIds.imbtn_jw_login_user_name_delete);
        clearPasswordButton = (ImageButton) findViewById(ViewIds.imbtn_jw_login_user_password_delete);
        
        clearUserNameButton.setOnClickListener(this);
        clearPasswordButton.setOnClickListener(this);
		
        // When a stored account exists, the fields are prefilled with the saved user id and
        // password.
        if(!UserInfo.init(JwLoginPage.this).getAccount().equals("") )
		{
        	userNameEdit.setText(UserInfo.init(JwLoginPage.this).getUserId());
			passwordEdit.setText(UserInfo.init(JwLoginPage.this).getPassword());
		}
	}

	@Override
	public void onClick(final View v) 
	{
		// The three id checks are separate ifs; each clear button empties its own field and moves
		// focus to it.
		if(v.getId()==ViewIds.imbtn_jw_login_user_name_delete){
			userNameEdit.setText("");
			userNameEdit.requestFocus();
		}
		if(v.getId()==ViewIds.imbtn_jw_login_user_password_delete){
			passwordEdit.setText("");
			passwordEdit.requestFocus();
		}
			
		if (v.getId() == ViewIds.btn_login) {

			inputMethodManager.hideSoftInputFromWindow(userNameEdit.getWindowToken(), 0);
			inputMethodManager.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);

			// Login is refused with a toast when there is no network or either field is empty; a
			// user name of only spaces passes this check, though it is trimmed later.
			if (!isNetworkAvailable(this)) {
				dataManager.showToast(this, this.getResources().getString(ResourceIds.msg_network_err));
			} 
			else if (userNameEdit.getText().toString().equals("") == true
					|| passwordEdit.getText().toString().equals("") == true)
				dataManager.showToast(this, this.getString(ResourceIds.str_et_login_nousername_hint));
			else{
				// show the progress dialog while logging in
				progressDialog.setMessage(this.getString(ResourceIds.str_et_logining));
				progressDialog.show();
				// Saved users are cleared, and the trimmed id and the password go into UserInfo
				// before the request, because the success callbacks read them back from there.
				UserDatabase.getInstance(JwLoginPage.this).clearUsers();
				UserInfo.init(loginContext).setUserId(userNameEdit.getText().toString().trim());
				UserInfo.init(loginContext).setPassword(passwordEdit.getText().toString());
				// 切换模块
				String loginType = AppUtils.getSubAppType(JwLoginPage.this);
				// Only the types "mh" and "jw" send a request.
				if ("mh".equals(loginType)) {
					new com.belsario.business.mh.login.callback.request.LoginRequest(userNameEdit.getText().toString().trim(),
							passwordEdit.getText().toString(), JwLoginPage.this, AppUtils.getServerUrl(this)
									+ "/zfmobile_port/webservice/mh/MobileManageXMLService");
				}
				if ("jw".equals(loginType)) { // 教务登录
					new LoginRequest(userNameEdit.getText().toString().trim(), passwordEdit.getText().toString(), JwLoginPage.this, "Y", AppUtils.getServerUrl(this)
							+ "/zfmobile_port/webservice/jw/EducationalPortXMLService");
				}
			}
		}
	}
	

	/**
	 * Success of the mh login: the user is saved with its name and module jw, the app key joined
	 * with the account is stored, then a jw login with alone N is sent whose password argument is
	 * the signature of the typed password; the progress dialog stays up until that second request
	 * reports back.
	 */
	@Override
	public void onLoginSuccess(final Object o) {
		
		String userId = UserInfo.init(JwLoginPage.this).getUserId();
		String pwd = UserInfo.init(JwLoginPage.this).getPassword();
		UserDatabase.getInstance(JwLoginPage.this).clearUsers();
		UserDatabase.getInstance(JwLoginPage.this).saveUser(userId, userId,UserInfo.getInstance().getName(), pwd, "", "",
                "", "", "", "", "", "", "", "jw");
		AppUtils.saveKey(AppUtils.getAppKey(JwLoginPage.this)+UserInfo.init(JwLoginPage.this).getAccount());
 		new LoginRequest(userNameEdit.getText().toString().trim(),
				UserInfo.init(JwLoginPage.this).buildSignature(passwordEdit.getText().toString()), this, "N",
				AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/jw/EducationalPortXMLService");
	}
	
	@Override
	public void onLoginSuccess(final UserInfo userinfo) {
		progressDialog.dismiss();
		String userId = UserInfo.init(loginContext).getUserId();
		String pwd = UserInfo.init(loginContext).getPassword();
		String role = UserInfo.init(this).getUserType();
		DebugLog.log("JwLoginPage", " jwLoginSucces role = " + role);
		UserDatabase.getInstance(JwLoginPage.this).clearUsers();
		// Any stored user is replaced by a record built from the parsed reply plus the id,
		// password and role from UserInfo; the name field is left empty here.
		UserDatabase.getInstance(JwLoginPage.this).saveUser(userId, userId,"", pwd, "",userinfo.getClassId(),
                userinfo.getSchoolId(),userinfo.getEmail(),userinfo.getToken(),
                userinfo.getOrgName(),userinfo.getPhone(),userinfo.getPhoto(),
                role, "jw");
		AppUtils.saveKey(AppUtils.getAppKey(JwLoginPage.this)+UserInfo.init(JwLoginPage.this).getAccount());
		final Intent intent = new Intent(JwLoginPage.this, JwAppCenterPage.class);
		startActivity(intent);
		DebugLog.log("loginSucces", "goto AppCenterPage");
		// Finishing the login page keeps Back in the app center from returning to it.
		JwLoginPage.this.finish();
	}

	@Override
	public void onJwLoginError(final String message) {
		progressDialog.dismiss();
		// The saved users are cleared and the service message is not used; a fixed resource text
		// is shown instead.
		UserDatabase.getInstance(JwLoginPage.this).clearUsers();
		String error ="";
		error = this.getString(ResourceIds.msg_login_error_text);
		dataManager.showToast(JwLoginPage.this, error);
		
	}
	
	@Override
	public void onLoginFailed(final String message) {
		progressDialog.dismiss();
		String error ="";
		// The mh failure shows the service message when it has text, and the fixed resource text
		// when it is null or empty.
		if(message==null  || "".equals(message)){
			error = this.getString(ResourceIds.msg_login_error_text);
		}else{
			error = message;
		}
		dataManager.showToast(JwLoginPage.this, error);
	}
    
	@Override
	public void afterTextChanged(Editable s) {
		
		// The text listeners are attached before the clear buttons are looked up, so this check
		// skips calls until all four views are bound.
		if(userNameEdit != null && passwordEdit != null && clearUserNameButton != null && clearPasswordButton != null){
			if((userNameEdit.getText().toString() != null && !"".equals(userNameEdit.getText().toString().trim()))){
				clearUserNameButton.setVisibility(View.VISIBLE);
				clearPasswordButton.setVisibility(View.VISIBLE);
			}else{
				clearUserNameButton.setVisibility(View.GONE);
				clearPasswordButton.setVisibility(View.GONE);
			}
			
			// The password button is set again from the password alone, overriding the branch
			// above: user name "a" with an empty password shows only the user name clear button.
			if((passwordEdit.getText().toString() != null && !"".equals(passwordEdit.getText().toString().trim()))){
				clearPasswordButton.setVisibility(View.VISIBLE);
			}else{
				clearPasswordButton.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int count,
			int after) {
	}	
}
