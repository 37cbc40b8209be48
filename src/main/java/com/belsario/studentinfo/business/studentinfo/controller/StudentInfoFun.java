/*
 * Abstract activity base that fetches a student's record from the EducationalPortXMLService
 * endpoint and passes the pieces to subclass display hooks. loadStudentInfo shows the loading view
 * and starts StudentInfoConn with this object as listener. A successful result reaches
 * onResult(StudentInfoSet), which moves the name and pinyin entries out of the basic-info list
 * into fields, shows both lists, and only then starts the reward, punishment and status-change
 * requests. Photo loading runs separately through loadPhoto and onPhoto. Results and errors of the
 * three follow-up requests are ignored here unless a subclass overrides those callbacks.
 */
package com.belsario.studentinfo.business.studentinfo.controller;

import android.graphics.Bitmap;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.studentinfo.business.studentinfo.listener.ChangeRecordListener;
import com.belsario.studentinfo.business.studentinfo.listener.PhotoListener;
import com.belsario.studentinfo.business.studentinfo.listener.PunishmentListener;
import com.belsario.studentinfo.business.studentinfo.listener.RewardListener;
import com.belsario.studentinfo.business.studentinfo.listener.StudentInfoListener;
import com.belsario.studentinfo.business.studentinfo.request.StudentChangedConn;
import com.belsario.studentinfo.business.studentinfo.request.StudentInfoConn;
import com.belsario.studentinfo.business.studentinfo.request.StudentPhotoConn;
import com.belsario.studentinfo.business.studentinfo.request.StudentPunishmentConn;
import com.belsario.studentinfo.business.studentinfo.request.StudentRewardConn;
import com.belsario.studentinfo.business.studentinfo.model.NameValuePair;
import com.belsario.studentinfo.business.studentinfo.model.StatusChangeRecord;
import com.belsario.studentinfo.business.studentinfo.model.StudentInfoSet;
import com.belsario.studentinfo.business.studentinfo.model.PunishmentRecord;
import com.belsario.studentinfo.business.studentinfo.model.RewardRecord;

import java.util.List;

/**
 * 功能详细描述：各Activity的父类，一些公共方法在这里实现.
 */
public abstract class StudentInfoFun extends AppBaseActivity implements StudentInfoListener,
        PhotoListener, ChangeRecordListener, PunishmentListener, RewardListener {

    /**
     * Same object as the last set given to onResult, so it shares the basic-info list from which
     * the name entries are removed.
     */
    private StudentInfoSet studentInfo = null;
    /**
     * Stays empty until onResult finds a "姓名" entry; the pinyin field below works the same way
     * with "姓名拼音".
     */
    private String studentName = "";
    private String namePinyin = "";

    /**
     * Registers every new instance through the inherited addActivity before any request is made.
     */
    public StudentInfoFun() {
        super();
        addActivity(this);
    }

    /**
     * Forwards the loaded photo unchanged to the subclass.
     */
    @Override
    public void onPhoto(Bitmap bitmap) {
        showPhoto(bitmap);
    }

    /**
     * 功能描述：显示个人信息界面的照片.
     * @param bitmap
     * 照片对象
     */
    public abstract void showPhoto(Bitmap bitmap);

    @SuppressWarnings({"unchecked"})
    @Override
    public void onResult(StudentInfoSet set) {
        // Called before the new set is stored, so the subclass can drop whatever the previous
        // result displayed.
        clearStudentInfo();
        studentInfo = set;
        // Walks from the end because remove(i) shifts later entries down. With three entries and
        // the name at index 1, removing it moves the index-2 entry to index 1, which was already
        // visited; a forward loop would skip that entry.
        for (int i = set.getBasicInfo().size() - 1; i >= 0; i--) {
            DebugLog.log("getStudentInfoResponse",
                "获取个人信息 name =" + ((NameValuePair) set.getBasicInfo().get(i)).getName() + "=");
            // Names must match exactly; an entry matching neither literal stays in the list.
            if (((NameValuePair) set.getBasicInfo().get(i)).getName().equals("姓名")) {
                setStudentName(((NameValuePair) set.getBasicInfo().get(i)).getValue());
                studentInfo.getBasicInfo().remove(i);
            } else if (((NameValuePair) set.getBasicInfo().get(i)).getName().equals("姓名拼音")) {
                setNamePinyin(((NameValuePair) set.getBasicInfo().get(i)).getValue());
                studentInfo.getBasicInfo().remove(i);
            }
        }
        // The list passed here is the one just trimmed, since set and studentInfo are the same
        // object.
        showInfoList(set.getBasicInfo());
        showDetailList(set.getOtherInfo());
        // Each constructor starts its own asynchronous call. The three requests are made only
        // after basic info succeeded and may finish in any order.
        new StudentRewardConn(
                this,
                this,
                AppUtils.getServerUrl(this)
                        + "/zfmobile_port/webservice/jw/EducationalPortXMLService");
        new StudentPunishmentConn(
                this,
                this,
                AppUtils.getServerUrl(this)
                        + "/zfmobile_port/webservice/jw/EducationalPortXMLService");
        new StudentChangedConn(this, this, AppUtils.getServerUrl(this)
            + "/zfmobile_port/webservice/jw/EducationalPortXMLService");

    }

    /**
     * Does nothing here; the record is dropped unless a subclass overrides it, and the same holds
     * for the two overloads below.
     */
    @Override
    public void onResult(StatusChangeRecord change) {
    }

    @Override
    public void onResult(PunishmentRecord set) {
    }

    @Override
    public void onResult(RewardRecord set) {
    }

    /**
     * 功能描述：显示学籍信息列表.
     * @param list
     * 学籍信息列表
     */
    public abstract void showInfoList(List list);

    /**
     * 功能描述：显示其他信息列表.
     * @param list
     * 其他信息列表
     */
    public abstract void showDetailList(List list);
    /**
     * The message is ignored; an info failure leads to the showPunishments hook.
     */
    @Override
    public void onInfoError(String message) {
        showPunishments();
    }
    /**
     * 功能描述：学籍信息获取失败时调用.
     */
    public abstract void showPunishments();
    /**
     * The message is ignored; a photo failure leads to the showRewards hook.
     */
    @Override
    public void onPhotoError(String message) {
        showRewards();
    }

    /**
     * 功能描述：照片获取失败时调用.
     */
    public abstract void showRewards();
    /**
     * Errors from the three follow-up requests are ignored here, like their results.
     */
    @Override
    public void onRewardError(String message) {
    }

    @Override
    public void onPunishmentError(String message) {
    }

    @Override
    public void onChangeError(String message) {
    }

    /**
     * 功能描述：收到学籍信息时调用.
     */
    public abstract void clearStudentInfo();

    /**
     * 功能描述：加载学籍信息前调用.
     */
    public abstract void showLoadingView();

    /**
     * 功能描述：加载学籍基本信息.
     */
    protected void loadStudentInfo() {
        // Shown before the call starts, so the subclass can replace it when onResult or
        // onInfoError arrives.
        showLoadingView();
        new StudentInfoConn(
                this,
                this,
                AppUtils.getServerUrl(this)
                        + "/zfmobile_port/webservice/jw/EducationalPortXMLService");
    }

    /**
     * 功能描述：加载学生照片.
     */
    protected void loadPhoto() {
        // Independent of the info request; its outcome arrives through onPhoto or onPhotoError.
        new StudentPhotoConn(
                this,
                this,
                AppUtils.getServerUrl(this)
                        + "/zfmobile_port/webservice/jw/EducationalPortXMLService");
    }

    /**
     * 功能描述：重新加载学籍信息.
     */
    protected void reload() {
        loadStudentInfo();
    }

    public void refresh() {
        // Delegates to the inherited goBack rather than fetching again; reload is the method that
        // repeats the request.
        goBack();
    }

    /**
     * 功能描述：设置学生姓名.
     * @param name
     * 姓名
     */
    public void setStudentName(String name) {
        this.studentName = name;
    }

    /**
     * 功能描述：获取学生姓名.
     * @return
     * 姓名
     */
    public String getStudentName() {
        return this.studentName;
    }

    /**
     * 功能描述：设置姓名拼音.
     * @param pinyin
     * 姓名对应拼音
     */
    public void setNamePinyin(String pinyin) {
        this.namePinyin = pinyin;
    }

    /**
     * 功能描述：获取姓名拼音.
     * @return
     * 姓名拼音
     */
    public String getNamePinyin() {
        return this.namePinyin;
    }

}
