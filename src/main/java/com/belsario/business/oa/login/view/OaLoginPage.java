package com.belsario.business.oa.login.view;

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
import com.belsario.business.mh.login.callback.request.LoginRequest;
import com.belsario.business.oa.appcenter.view.OaAppCenterPage;
import com.belsario.business.oa.login.callback.LoginCallback;
import com.belsario.business.oa.login.callback.connection.LoginConnection;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.usercache.UserDatabase;

/**
 * Implements both the mh and oa LoginCallback interfaces, so one page receives results from either
 * LoginRequest or LoginConnection, depending on the app type.
 */
public class OaLoginPage extends AppBaseActivity implements TextWatcher,View.OnClickListener,
				com.belsario.business.mh.login.callback.LoginCallback ,LoginCallback{
	
	private Context context = this;
	private Button loginButton = null;
	private EditText userNameEdit = null;
	private EditText passwordEdit = null;
	private ImageButton clearUserNameButton = null;
	private ImageButton clearPasswordButton = null;
	
	private ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.oa_page_login);
		
		initViews();
	}
	
	private void initViews(){
		this.progressDialog = new ProgressDialog(this);
		this.loginButton = (Button)this.findViewById(ViewIds.btn_login);
		this.userNameEdit = (EditText)this.findViewById(ViewIds.et_oa_login_user_name);
		this.passwordEdit = (EditText)this.findViewById(ViewIds.et_oa_login_user_password);
		this.userNameEdit.addTextChangedListener(this);
		this.passwordEdit.addTextChangedListener(this);
		this.clearUserNameButton = (ImageButton)this.findViewById(ViewIds.imbtn_oa_login_user_name_delete);
		this.clearPasswordButton = (ImageButton)this.findViewById(ViewIds.imbtn_oa_login_user_password_delete);
		
		this.clearUserNameButton.setOnClickListener(this);
		this.clearPasswordButton.setOnClickListener(this);
		this.loginButton.setOnClickListener(this);
		
		// Prefill the fields only when a cached account exists, meaning the account is not "".
		if (!UserInfo.init(this).getAccount().equals("")) {
			userNameEdit.setText(UserInfo.init(this).getUserId());
			passwordEdit.setText(UserInfo.init(this).getPassword());
		}
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onClick(View clickView) {
		if(clickView.getId() == ViewIds.imbtn_oa_login_user_name_delete){
			this.userNameEdit.setText("");
			this.userNameEdit.requestFocus();
		}
		if(clickView.getId() == ViewIds.imbtn_oa_login_user_password_delete){
			this.passwordEdit.setText("");
			this.passwordEdit.requestFocus();
		}

		if(clickView.getId() == ViewIds.btn_login){
			inputMethodManager.hideSoftInputFromWindow(userNameEdit.getWindowToken(), 0);
			inputMethodManager.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
			
			if(isNetworkAvailable(this)){
				// The emptiness check uses the untrimmed text. The user id that is stored and sent
				// is trimmed, but the password never is.
				if(!userNameEdit.getText().toString().equals("") && !passwordEdit.getText().toString().equals("")){
					progressDialog.setMessage(this.getString(ResourceIds.str_et_logining));
					progressDialog.show();	
					
					// Cache the credentials before the request so the success callbacks can read
					// them back from UserInfo.
					UserInfo.init(context).setUserId(userNameEdit.getText().toString().trim());
					UserInfo.init(context).setPassword(passwordEdit.getText().toString());
					
					// If the app type is neither "oa" nor "mh", no login request is started.
					if(AppUtils.getAppType(this).equals("oa")){						
						//访问网络请求登录接口
						new LoginConnection(userNameEdit.getText().toString().trim(), passwordEdit
								.getText().toString(), OaLoginPage.this,
								AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/oa/EmailInformationXMLService");
					}else if(AppUtils.getAppType(this).equals("mh")){
						new LoginRequest(userNameEdit.getText().toString().trim(), passwordEdit
								.getText().toString(), OaLoginPage.this,
								AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/mh/MobileManageXMLService");
					}
				}else{
					dataManager.showToast(this, this.getString(ResourceIds.str_et_login_nousername_hint));
				}
			}else{
				dataManager.showToast(this, this.getResources().getString(ResourceIds.msg_network_err));
			}		
		}
	}

	@Override
	public void onLoginSuccess(String code) {
		progressDialog.dismiss();
		// For oa logins, the success message is stored as the user's name and saved in the user
		// record.
		UserInfo.init(this).setName(code);
		String loginName = UserInfo.init(this).getUserId();
		String password = UserInfo.init(this).getPassword();		
		// Clear the table first so it holds only the account that just logged in.
		UserDatabase.getInstance(this).clearUsers();
		UserDatabase.getInstance(this).saveUser(loginName, loginName, code,
				password, "", "", "", "", "", "", "", "", "", "oa");
		// The saved key is the app key followed by the account, e.g. "K" + "u1" gives "Ku1".
		AppUtils.saveKey(AppUtils.getAppKey(this)
				+ UserInfo.init(this).getAccount());

		Intent intent = new Intent(this,OaAppCenterPage.class);
		this.startActivity(intent);

		// Finish so that going back from the app center does not return to this page.
		finish();
	}

	@Override
	public void onLoginFailed(String err) {
		// Shows the caller's message exactly as given.
		this.progressDialog.dismiss();
		dataManager.showToast(this, err);	
	}

	@Override
	public void onLoginSuccess(Object source) {
		progressDialog.dismiss();
		String loginName = UserInfo.init(this).getUserId();
		String password = UserInfo.init(this).getPassword();		
		UserDatabase.getInstance(this).clearUsers();
		UserDatabase.getInstance(this).saveUser(loginName, loginName, UserInfo.getInstance().getName(),
				password, "", "", "", "", "", "", "", "", "", "oa");
		AppUtils.saveKey(AppUtils.getAppKey(this)
				+ UserInfo.init(this).getAccount());
		Intent intent = new Intent(this,OaAppCenterPage.class);
		this.startActivity(intent);
		finish();
	}

	@Override
	public void onLoginError(String err) {
		progressDialog.dismiss();
		// The message in err is never shown; the user always sees the generic login error text.
		dataManager.showToast(this, this.getString(ResourceIds.msg_login_error_text));
	}
}
