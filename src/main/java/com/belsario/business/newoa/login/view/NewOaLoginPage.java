package com.belsario.business.newoa.login.view;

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
import com.belsario.business.mh.login.callback.LoginCallback;
import com.belsario.business.mh.login.callback.request.LoginRequest;
import com.belsario.business.newoa.appcenter.view.NewOaAppCenterPage;
import com.belsario.business.oa.login.callback.connection.LoginConnection;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.usercache.UserDatabase;

public class NewOaLoginPage extends AppBaseActivity implements TextWatcher,View.OnClickListener, LoginCallback, com.belsario.business.oa.login.callback.LoginCallback {
	private Context loginContext = this;
	private Button loginButton = null;
	private EditText userNameInput = null;
	private EditText passwordInput = null;
	private ImageButton clearUserButton = null;
	private ImageButton clearPasswordButton = null;
	private ProgressDialog progressDialog;
	
	private void initViews(){
		progressDialog = new ProgressDialog(this);
		loginButton = (Button) findViewById(ViewIds.btn_login);
		userNameInput = (EditText) findViewById(ViewIds.et_oa_login_user_name);
		passwordInput = (EditText) findViewById(ViewIds.et_oa_login_user_password);
		userNameInput.addTextChangedListener(this);
		passwordInput.addTextChangedListener(this);
		clearUserButton = (ImageButton) findViewById(
				ViewIds.imbtn_oa_login_user_name_delete);
		clearPasswordButton = (ImageButton) findViewById(
				ViewIds.imbtn_oa_login_user_password_delete);
		clearUserButton.setOnClickListener(this);
		clearPasswordButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		
		//如果保存了用户名和密码，自动填写
		if(!UserInfo.init(this).getAccount().equals("")){
			userNameInput.setText(UserInfo.init(this).getUserId());
			passwordInput.setText(UserInfo.init(this).getPassword());
		}
	}
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.oa_page_login);
		initViews();
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {


	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void onLoginSuccess(String name) {
		//关闭对话框
        progressDialog.dismiss();
        
        //邮箱返回用户名,写到UserInfo里
        UserInfo.init(this).setName(name);
        String userid = UserInfo.init(this).getUserId();
        String password = UserInfo.init(this).getPassword();
        //把user保存到数据库
        UserDatabase.getInstance(this).clearUsers();
        UserDatabase.getInstance(this).saveUser(userid, userid, name, password, "", "", "", "","","","","","","oa");
        AppUtils.setUserPath(AppUtils.getCacheRoot(this)+
  				UserInfo.init(this).getAccount());
		startActivity(new Intent(this,NewOaAppCenterPage.class));
		this.finish();
	}
	
	@Override
	public void onLoginSuccess(Object data) {
		//关闭对话框
        progressDialog.dismiss();
		String userid = UserInfo.init(this).getUserId();
		String password = UserInfo.init(this).getPassword();
		//把user保存到数据库
		UserDatabase.getInstance(this).clearUsers();
		UserDatabase.getInstance(this).saveUser(userid, userid, 
				UserInfo.getInstance().getName(), password, "", "", "", "", "", "", "", "", "", "oa");
		AppUtils.setUserPath(AppUtils.getCacheRoot(this)+
				UserInfo.init(this).getAccount());	
		startActivity(new Intent(this,NewOaAppCenterPage.class));
		this.finish();
	}

	@Override
	public void onLoginFailed(String message) {
		//关闭对话框
		progressDialog.dismiss();
		dataManager.showToast(this, message);
	}

	@Override
	public void onLoginError(String message) {
		//关闭对话框
		progressDialog.dismiss();
		dataManager.showToast(this,
				getString(ResourceIds.msg_login_error_text));
	}

	@Override
	public void onClick(View v) {
		// 清空用户名
		if(v.getId() == ViewIds.imbtn_oa_login_user_name_delete ){
			userNameInput.setText("");
			userNameInput.requestFocus();
		}
		// 清空密码
		if(v.getId() == ViewIds.imbtn_oa_login_user_password_delete ){
			passwordInput.setText("");
			passwordInput.requestFocus();
		}
		// 登录
		if(v.getId() == ViewIds.btn_login ){
			inputMethodManager.hideSoftInputFromWindow(
					userNameInput.getWindowToken(), 0);
			inputMethodManager.hideSoftInputFromWindow(
					passwordInput.getWindowToken(), 0);
			//如果网络可用
			if(isNetworkAvailable(this)){
			// 判断是否为空
			if (!userNameInput.getText().toString().equals("")
					&& !passwordInput.getText().toString().equals("")) {
				progressDialog.setMessage(getString(ResourceIds.str_et_logining));
				progressDialog.show();
				UserInfo.init(loginContext).setUserId(userNameInput.getText().toString().trim());
				UserInfo.init(loginContext).setPassword(passwordInput.getText().toString());
				//发送邮箱登录请求
				if(AppUtils.getAppType(this).equals("oa")){
					new LoginConnection(userNameInput.getText()
							.toString().trim(), passwordInput.getText()
							.toString(), this, AppUtils.getServerUrl(this)+
							"/zfmobile_port/webservice/oa/EmailInformationXMLService");
				}else if(AppUtils.getAppType(this).equals("mh")){
					new LoginRequest(userNameInput.getText()
							.toString().trim(), passwordInput.getText()
							.toString(), this, AppUtils.getServerUrl(this)+"/zfmobile_port/webservice/mh/MobileManageXMLService");
				}

			} else {
				dataManager.showToast(this, getString(ResourceIds.str_et_login_nousername_hint));
			}
		}else{
			dataManager.showToast(this, 
					getResources().getString(ResourceIds.msg_network_err));
		}
		}
	}
}
