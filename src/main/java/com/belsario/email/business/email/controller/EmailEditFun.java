/*
 * Drives an abstract e-mail compose screen. On start it reads an Email from the launching intent
 * and, based on its send type, sets up a new message, a reply, a reply-all or a forward. When
 * there is no email extra, it fetches a draft from the server and fills the editor once
 * onDraftLoaded fires. Recipient ids and display names live in vectors that the pickers, removals,
 * the change check and the server requests all share, and a snapshot of them lets exit handling
 * tell whether anything was edited. Subclasses supply the widgets through the abstract methods.
 * initEditor must run first because it creates the vectors. Send and save requests report back
 * through the callback methods, which clear the busy flags, set the activity result and close the
 * screen.
 */
package com.belsario.email.business.email.controller;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.StringUtils;
import com.belsario.email.R;
import com.belsario.email.business.email.model.Email;
import com.belsario.email.business.email.callback.DraftCallback;
import com.belsario.email.business.email.callback.SaveDraftCallback;
import com.belsario.email.business.email.callback.SendCallback;
import com.belsario.email.business.email.callback.request.DraftInfoRequest;
import com.belsario.email.business.email.callback.request.SaveDraftRequest;
import com.belsario.email.business.email.callback.request.SendMailRequest;
import com.belsario.email.business.email.view.EmailReceiverListPage;

import java.util.Vector;

/**
 * 类功能描述：邮件编辑框架
 */
public abstract class EmailEditFun extends AppBaseActivity implements DraftCallback, SaveDraftCallback, SendCallback {
    /**
     * Picker results and removals treat ids and names as parallel lists, so the entry at index i
     * of toIds goes with index i of toNames.
     */
    private Vector toNames = null;
    /**
     * Snapshot copies made by backupRecipients. isUnchanged compares their joined text with the
     * joined live vectors.
     */
    private Vector originalToNames = null;
    private Vector toIds = null;
    private Vector originalToIds = null;
    private Vector ccNames = null;
    private Vector originalCcNames = null;
    private Vector ccIds = null;
    private Vector originalCcIds = null;

    private Email email = null; // 传递过来的邮件对象

    // 传给服务器的邮件类型（1新邮件、2回复、3转发、4草稿）
    private String mailType = null;

    /**
     * Prepended to a sender id in replies only when the id does not already start with it, so "X"
     * becomes "2-X" while "2-X" stays as it is.
     */
    private String idPrefix = "2-";
    /**
     * sendEmail refuses, and handleExit warns instead of offering to save, when the subject is
     * longer than this. A subject of exactly 100 characters is allowed.
     */
    private int maxSubjectLength = 100; // 主题的最大长度100

    /**
     * Set when a request is issued and cleared only by the matching success or error callback.
     * While it is set, a repeated attempt shows a busy toast and the loading dialog.
     */
    private boolean isSending = false; // 是否正在发送邮件
    private boolean isSaving = false; // 是否正在保存邮件>>草稿

    /**
     * True only after onDraftLoaded succeeds. It makes sendEmail use mail type 4 and saveDraft
     * resave under the draft's own id, and it stops isUnchanged from stripping the subject prefix.
     */
    private boolean isEditingDraft = false; // 是否正在编辑一封草稿

    private String emailId = null; // 如果是草稿邮件，传进来的邮件 ID
    private String emailType = null; // 传进来的emailType

    /**
     * The quoted original, separator included, which send and save append after the user's text
     * for replies and forwards.
     */
    private String oldContent = null; // 一封邮件，从上一封邮件保存过来的内容 ,原始邮件，包括分割线

    // 在单打打开一封回复全部邮件的时候，标记是否回复全部正在进行
    private boolean isReplyAll = false;

    /**
     * Either flag lets handleExit finish at once without a save prompt, while a draft is still
     * loading or after loading it failed.
     */
    private boolean isFetching = false; // 是否正在获取草稿邮件信息
    private boolean loadFailed = false; // 获取草稿邮件信息是否失败

    /**
     * Set by buildQuote and passed to openComposer so the subclass knows whether the quote is
     * HTML.
     */
    private boolean isHtmlQuote; // 原始邮件内容是否为HTML

    /**
     * @Title: initEmail
     * @Description: 从intent中取出适当的Email对象，对编辑邮件窗体进行初始化
     */
    private void loadEmailFromIntent() {
        // The "email" extra selects a compose mode. When it is absent, the launch is treated as
        // opening a draft.
        if (getIntent() != null) {
            email = (Email) getIntent().getSerializableExtra("email");
            emailType = getIntent().getStringExtra("email_type");

            DebugLog.log("initEmail", "email_type = " + emailType);

            if (email != null) {
                int type = email.getSendType();
                // A send type outside 0 to 3 matches no case, so mailType stays null and no title
                // is set.
                switch (type) {
                    case 0: // 写新邮件 , 初始化一些空控件即可
                        mailType = "1"; // 1表示新邮件
                        setTitleText(getResources().getString(R.string.str_tv_email_new));
                        break;

                    case 1: // 单打回复
                        setupReply(email);
                        break;

                    case 2: // 单打回复全部
                        setupReplyAll(email);
                        break;

                    case 3: // 单打转发
                        setupForward(email);
                        break;
                }
            } else { // 来自草稿箱的邮件
                // 本地 草稿 状态，专门设置方便判断是草稿邮件
                setMailType(String.valueOf(4));
                // Fills the editor at once from the "mail" extra, then requests the full draft by
                // the "id" extra. The reply arrives in onDraftLoaded or onDraftError.
                loadMailFromIntent();
                showLoading();
                emailId = getIntent().getStringExtra("id");
                // Stays true until onDraftLoaded succeeds, so the user can leave a half-loaded
                // draft without being asked to save it.
                isFetching = true;
                new DraftInfoRequest(emailId,
                        this,
                        AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/oa/EmailInformationXMLService");
            }
        }
    }

    /**
     * 如果是从草稿箱打开一封邮件，从intent中取出邮件对象
     */
    private void loadMailFromIntent() {
        if (getIntent() != null) {
            email = (Email) getIntent().getSerializableExtra("mail");
            fillEditorFields();
        }
    }

    /**
     * 备份当前收件人、抄送人列表，用于判断邮件是否修改过
     */
    private void backupRecipients() {
        // Vector's copy constructor copies the current elements, so later edits to the live lists
        // leave the snapshot unchanged.
        originalToIds = new Vector(toIds);
        originalToNames = new Vector(toNames);
        originalCcIds = new Vector(ccIds);
        originalCcNames = new Vector(ccNames);
    }

    /**
     * 点打开草稿箱，编辑草稿邮件内容，或 单打 邮件
     */
    private void fillEditorFields() {
        loadRecipientsFromMail();
        refreshToRecipients();

        refreshCcList();

        String subject = email.getSubject();
        // The placeholder subject that saveDraft stores for untitled mail is shown as an empty
        // field.
        if (subject != null && subject.equals("(无主题)")) {
            subject = "";
        }
        String oldEmialContent = email.getContent();

        if (oldEmialContent != null) {
            setOldContent(oldEmialContent);
        }

        // Opens the composer with isDraft true. isHtmlQuote is not recomputed here, so it keeps
        // its default false unless buildQuote ran earlier.
        openComposer(subject, oldEmialContent, true, isHtmlQuote);

    }

    /**
     * 根据邮件对象，给收件人填充列表对象，到输入框来
     */
    private void loadRecipientsFromMail() {
        // Clearing first means a second fill, such as the server copy arriving after the intent
        // copy, replaces the recipients instead of appending to them.
        toIds.clear();
        toNames.clear();
        ccIds.clear();
        ccNames.clear();
        // A list is read only when both its id array and name array exist. Null or empty entries
        // are skipped in each array separately.
        if (email.getToNames() != null && email.getToIds() != null) {
            for (int i = 0; i < email.getToIds().length; i++) {
                if (email.getToIds()[i] != null && !email.getToIds()[i].equals("")) {
                    toIds.add(email.getToIds()[i]);
                }
            }

            for (int i = 0; i < email.getToNames().length; i++) {
                if (email.getToNames()[i] != null && !email.getToNames()[i].equals("")) {
                    toNames.add(email.getToNames()[i]);
                }
            }
        }

        if (email.getCcNames() != null && email.getCcIds() != null) {
            for (int i = 0; i < email.getCcIds().length; i++) {
                if (email.getCcIds()[i] != null && !email.getCcIds()[i].equals("")) {
                    ccIds.add(email.getCcIds()[i]);
                }
            }

            for (int i = 0; i < email.getCcNames().length; i++) {
                if (email.getCcNames()[i] != null && !email.getCcNames()[i].equals("")) {
                    ccNames.add(email.getCcNames()[i]);
                }
            }
        }

        // The snapshot is taken after filling, so an untouched draft compares as unchanged on
        // exit.
        backupRecipients();

    }

    /**
     * 判断邮件是否修改过
     * 
     * @return 未修改返回true
     */
    private boolean isUnchanged() {
        String originalToIdsStr = StringUtils.join(originalToIds);
        String originalToNamesStr = StringUtils.join(originalToNames);
        String originalCcIdsStr = StringUtils.join(originalCcIds);
        String originalCcNamesStr = StringUtils.join(originalCcNames);
        String originalSubject = email.getSubject();

        if ("(无主题)".equals(originalSubject)) {
            originalSubject = "";
        }
        // The saved original may be HTML, so it is reduced to plain text before being compared
        // with editor text.
        String originalContent = toPlainText(getOldContent());

        String currentToIdsStr = StringUtils.join(toIds);
        String currentToNamesStr = StringUtils.join(toNames);
        String currentCcIdsStr = StringUtils.join(ccIds);
        String currentCcNamesStr = StringUtils.join(ccNames);
        String currentSubject = getSubject();
        String currentContent = getContent();

        // 打开邮件不是草稿时，去掉邮件主题前面的RE:、FW:，内容加上原始邮件
        if (!isEditingDraft) {
            // For replies and forwards, everything up to the first colon is cut, so "RE:Budget"
            // compares as "Budget". With no colon, indexOf returns -1 and the whole subject is
            // kept.
            currentSubject = currentSubject.substring(currentSubject.indexOf(":") + 1, currentSubject.length());
            // The plain-text quote is appended to the editor text and then compared with that same
            // quote, so the content test passes only when the editor body is empty.
            currentContent += originalContent;
        }

        // Returns true only when all six values match, with each recipient vector compared through
        // its joined string.
        return originalToIdsStr.equals(currentToIdsStr) && originalToNamesStr.equals(currentToNamesStr)
                && originalCcIdsStr.equals(currentCcIdsStr) && originalCcNamesStr.equals(currentCcNamesStr)
                && originalSubject.equals(currentSubject) && originalContent.equals(currentContent);
    }

    /**
     * 根据原始邮件，生成新的一封邮件内容的格式
     * 
     * @param emailSendTime
     * @param emailContent
     * @param emailSenderName
     * @return
     */
    private String buildQuote(String emailSendTime, String emailContent, String emailSenderName) {
        StringBuilder sb = new StringBuilder();
        sb.append("------原始邮件------");
        // Records whether the original is HTML. Callers can pass isHtmlQuote to openComposer right
        // after this call because Java evaluates the buildQuote argument before the later
        // isHtmlQuote argument.
        isHtmlQuote = StringUtils.containsHtml(emailContent);
        String quoteformat = "";
        if (isHtmlQuote) {
            // The two branches differ only by a space after the date marker. For time T and sender
            // S the header reads "<br/>在 T,<S>写道:<br/>", followed by the original content.
            quoteformat = ("<br/>" + "在 @time,<@sender>写道:" + "<br/>").replace("@time", emailSendTime)
                    .replace("@sender", emailSenderName);
        } else {
            quoteformat = ("<br/>" + "在@time,<@sender>写道:" + "<br/>").replace("@time", emailSendTime)
                    .replace("@sender", emailSenderName);
        }
        sb.append(quoteformat);
        sb.append(emailContent);
        // The full quote is kept as oldContent so that send and save can append it again later.
        setOldContent(sb.toString());
        return sb.toString();
    }

    /**
     * 单打回复
     * 
     * @param reply
     */
    private void setupReply(Email reply) {

        setTitleText(getResources().getString(R.string.str_tv_email_reply));

        mailType = "2";

        // 设置收件人、将发件人地址添加到收件人栏上
        if (reply.getSenderId() != null && !reply.getSenderId().equals("")) {
            // 检测ID前缀（是不是“2-”开头的）
            String tempToIds = reply.getSenderId();

            // Adds the prefix only when it is missing, so the sender id always ends up in the
            // prefixed form.
            if (tempToIds.startsWith(idPrefix)) {
                toIds.add(reply.getSenderId());
            } else {
                toIds.add(idPrefix + reply.getSenderId());
            }

        }

        if (reply.getSenderName() != null && !reply.getSenderName().equals("")) {
            toNames.add(reply.getSenderName());
        }

        // 生成原始邮件，格式化显示内容
        backupRecipients();
        refreshToRecipients();
        openComposer("RE:" + reply.getSubject(),
                buildQuote(reply.getSendTime(), reply.getContent(), reply.getSenderName()),
                false,
                isHtmlQuote);

    }

    /**
     * replyall 回复全部
     * 
     * @param replyall
     */
    private void setupReplyAll(Email replyall) {
        setTitleText(getResources().getString(R.string.str_tv_email_replyall));

        // Subclass hook run before the recipient lists are filled for reply-all.
        clearReplyState();
        mailType = "2";

        isReplyAll = true;// 点击回复全部的时候，标记为回复全部状态

        // 设置收件人，将发件人、收件人和抄送人都添加进来
        if (replyall.getSenderId() != null && !replyall.getSenderId().equals("")) {
            if (replyall.getSenderId().startsWith(idPrefix)) {
                toIds.add(replyall.getSenderId());
            } else {
                toIds.add(idPrefix + replyall.getSenderId());
            }
        }

        if (replyall.getSenderName() != null && !replyall.getSenderName().equals("")) {
            toNames.add(replyall.getSenderName());
        }

        if (replyall.getToIds() != null && replyall.getToNames() != null) {
            int length = replyall.getToIds().length;

            for (int i = 0; i < length; i++) {
                String tempToId = replyall.getToIds()[i];
                if (tempToId != null && !tempToId.equals("")) {
                    // The indexOf check drops duplicates, such as the sender also being among the
                    // original recipients. Names are de-duplicated on their own, apart from ids.
                    if (toIds.indexOf(tempToId) < 0) {
                        toIds.add(tempToId);
                    }
                }
            }

            length = replyall.getToNames().length;
            for (int i = 0; i < length; i++) {
                String tempToName = replyall.getToNames()[i];
                if (tempToName != null && !tempToName.equals("")) {
                    if (toNames.indexOf(tempToName) < 0) {
                        toNames.add(tempToName);
                    }
                }
            }

        }

        if (replyall.getCcNames() != null && replyall.getCcIds() != null) {
            int length = replyall.getCcIds().length;
            for (int i = 0; i < length; i++) {
                String tempCcId = replyall.getCcIds()[i];
                if (replyall.getCcIds()[i] != null && !replyall.getCcIds()[i].equals("")) {
                    if (ccIds.indexOf(tempCcId) < 0) {
                        ccIds.add(tempCcId);
                    }
                }
            }

            length = replyall.getCcNames().length;
            for (int i = 0; i < length; i++) {
                String tempCcName = replyall.getCcNames()[i];
                if (tempCcName != null && !tempCcName.equals("")) {
                    if (ccNames.indexOf(tempCcName) < 0) {
                        ccNames.add(tempCcName);
                    }
                }
            }
        }

        // 生成原始邮件，格式化显示内容
        backupRecipients();
        // Both the to and cc lists were filled here, and redrawing them is left to
        // updateRecipientViews.
        updateRecipientViews();
        openComposer("RE:" + replyall.getSubject(),
                buildQuote(replyall.getSendTime(), replyall.getContent(), replyall.getSenderName()),
                false,
                isHtmlQuote);

    }

    /**
     * 单打转发
     * 
     * @param forward
     */
    private void setupForward(Email forward) {
        setTitleText(getResources().getString(R.string.str_tv_email_transpond));
        mailType = "3";

        // A forward starts with no recipients, so the snapshot taken here is empty.
        backupRecipients();
        openComposer("FW:" + forward.getSubject(),
                buildQuote(forward.getSendTime(), forward.getContent(), forward.getSenderName()),
                false,
                isHtmlQuote);
    }

    public void openCcPicker() {
        // Request code 1 is the value onReceiversPicked treats as the cc list.
        startActivityForResult(new Intent(this, EmailReceiverListPage.class), 1);
    }

    public Vector getToNames() {
        return toNames;
    }

    public Vector getCcNames() {
        return ccNames;
    }

    public String getMailType() {
        return mailType;
    }

    public String getOldContent() {
        return oldContent;
    }

    public void finishEditing() {
        doFinish();
    }

    public String getToId(final int position) {
        // position must be between 0 and size minus 1, otherwise elementAt throws.
        return (toIds.elementAt(position)).toString();

    }

    /**
     * Reads the idList and nameList arrays from the picker result and returns unchanged if either
     * is missing. An id that is already present is skipped together with its name, so picking A
     * and B when A is already listed adds only B.
     */
    public void onReceiversPicked(final int type, final int resultcode, final Intent intent) {

        String[] ids = intent.getStringArrayExtra("idList");

        String[] names = intent.getStringArrayExtra("nameList");
        DebugLog.log("dev", "id =" + ids);

        if (ids == null || names == null) {
            return;
        }

        // Type 0 adds to the main recipients and type 1 adds to cc. Any other type is ignored.
        if (type == 0) {
            for (int i = 0; i < ids.length; i++) {
                if (toIds.indexOf(ids[i]) < 0) {
                    toIds.add(ids[i]);
                    toNames.add(names[i]);
                }
            }
            refreshToRecipients();
        } else if (type == 1) {
            for (int i = 0; i < ids.length; i++) {
                if (ccIds.indexOf(ids[i]) < 0) {
                    ccIds.add(ids[i]);
                    ccNames.add(names[i]);

                }
            }
            refreshCcList();
        }

    }

    @Override
    public void onDraftLoaded(final Email oemail) {

        // A null draft is handled like a failed load: the subclass resets and the editor is not
        // filled.
        if (oemail == null) {
            resetLoadState();
            return;
        }
        email = oemail;
        // Set before filling, so later sends and saves treat this as an existing draft.
        isEditingDraft = true;
        hideLoading();
        fillEditorFields();
        isFetching = false;
        loadFailed = false;

    }

    public abstract void openComposer(String subject, String content, boolean isDraft, boolean ishtml);

    public String getCcIdAt(final int posistion) {
        return (ccIds.elementAt(posistion)).toString();

    }

    public abstract void setTitleText(String title);

    @Override
    public void onDraftError(String message) {
        // Marks the load as failed so handleExit lets the user leave without a save prompt.
        loadFailed = true;
        dataManager.showToast(this, message);
        resetLoadState();

    }

    @Override
    public void onSendError(String message) {
        // Clearing the flag lets the user try sending again.
        isSending = false;
        dataManager.showToast(this, message);
        hideLoading();
    }

    @Override
    public void onSaveDraftError(String message) {
        isSaving = false;
        dataManager.showToast(this, message);
        hideLoading();
    }

    public void removeToRecipient(final String id) {
        // Removes the name at the same index as the id. An unknown id is ignored.
        int idx = toIds.indexOf(id);

        if (idx < 0) return;

        toIds.removeElementAt(idx);
        toNames.removeElementAt(idx);
    }

    public void removeCcRecipient(final String id) {
        int idx = ccIds.indexOf(id);

        if (idx < 0) return;

        ccIds.removeElementAt(idx);
        ccNames.removeElementAt(idx);
    }

    public abstract void refreshToRecipients();

    public void setMailType(String type) {
        mailType = type;
    }

    public abstract void refreshCcList();

    public void setOldContent(String content) {
        // Copies the text. A null argument throws, so callers must pass a string.
        oldContent = new String(content);
    }

    public abstract String getSubject();

    /**
     * Only spaces and newlines count as blank, so tabs or other whitespace make this false. An
     * empty string also returns false: "" is not blank, but " \n" is.
     */
    public boolean isBlank(String string) {
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) != ' ' && string.charAt(i) != '\n') return false;
        }
        // 空字符串不算空白
        return string.length() > 0;
    }

    public abstract String getContent();

    /**
     * Null or empty input gives "". Text that StringUtils detects as HTML is rendered with
     * Html.fromHtml, using EditorImageGetter for images, and reduced to its characters. Any other
     * text is returned as it is.
     */
    public String toPlainText(String html) {
        if (html == null || "".equals(html)) {
            html = "";
        } else {

            if (StringUtils.containsHtml(html)) {
                html = Html.fromHtml(html, new EditorImageGetter(this), null).toString();
            }
        }
        return html;
    }

    public abstract void showSaveDialog();

    public abstract void doFinish();

    public abstract void clearReplyState();

    public abstract void updateRecipientViews();

    @Override
    protected void onDestroy() {
        // Drops the recipient vectors, the email and the mail type after the base class teardown.
        super.onDestroy();
        toNames = null;
        toIds = null;
        ccNames = null;
        ccIds = null;
        email = null;
        mailType = null;

    }

    /***
     * 获取邮件信息时显示加载对话框
     * 
     */
    public abstract void showLoading();

    /**
     * 关闭正在加载信息对话框
     * 
     */
    public abstract void hideLoading();

    public abstract void resetLoadState();

    /**
     * 初始化
     */
    public void initEditor() {
        // Must run before any other method here, because it creates the four live vectors that
        // loading and the pickers fill.
        addActivity(this);
        toNames = new Vector();
        toIds = new Vector();
        ccNames = new Vector();
        ccIds = new Vector();
        loadEmailFromIntent();
    }

    /**
     * Repeats the draft fetch using the id saved by loadEmailFromIntent. The result again comes to
     * onDraftLoaded or onDraftError.
     */
    public void reloadEmail() {
        showLoading();
        new DraftInfoRequest(emailId,
                EmailEditFun.this,
                AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/oa/EmailInformationXMLService");
    }

    public void sendEmail() {

        // A send already in progress is not repeated; the loading dialog is shown again instead.
        if (isSending) {
            dataManager.showToast(this, getResources().getString(R.string.msg_email_issending));
            showLoading();
            return;
        }

        // Checks run in order and stop at the first failure: no recipients, an empty subject, the
        // placeholder subject, then a subject longer than 100 characters.
        if (toIds == null || toIds.size() <= 0) {
            dataManager.showToast(this, getResources().getString(R.string.msg_add_email_receiver));
        } else if (getSubject() == null || getSubject().length() <= 0) {
            dataManager.showToast(this, getResources().getString(R.string.msg_write_email_theme));
        } else if (getSubject().equals("(无主题)")) {
            dataManager.showToast(this, getResources().getString(R.string.msg_write_email_theme));
        } else if (getSubject().length() > maxSubjectLength) {
            dataManager.showToast(this, getResources().getString(R.string.msg_email_theme_long));
        } else {
            // 等待发送邮件的对话框
            showLoading();
            // A loaded draft is always sent as type 4, whatever type it was opened with.
            if (isEditingDraft) {
                mailType = "4";
            }

            String emailContent = getContent();
            // Newlines become <br/> before sending, so "a\nb" is sent as "a<br/>b".
            if (emailContent != null && !"".equals(emailContent) && emailContent.contains("\n")) {
                emailContent = emailContent.replaceAll("\n", "<br/>");
            }
            // 点新邮件
            if (mailType.equals("1") || mailType.equals("4")) {
                isSending = true;
                // 新邮件,发送为"1",
                new SendMailRequest("",
                        toNames,
                        toIds,
                        ccNames,
                        ccIds,
                        getSubject(),
                        emailContent,
                        "1",
                        EmailEditFun.this,
                        AppUtils.getServerUrl(this)
                                + "/zfmobile_port/webservice/oa/EmailInformationXMLService");
                DebugLog.log("dev", "新邮件 ~~~~~~~~~~~~~~~~~~");
            } else {
                // 回复、回复全部或转发

                if (!("".equals(emailContent))) {

                    // Replies and forwards append the quoted original after a line break, or send
                    // the quote alone when the user wrote nothing.
                    emailContent = emailContent + "<br/>" + (oldContent == null ? "" : oldContent);
                } else {
                    emailContent = oldContent == null ? "" : oldContent;
                }

                // Passes the original email's id together with mailType 2 or 3.
                new SendMailRequest(email.getId(), // 原始邮件的号码
                        toNames,
                        toIds,
                        ccNames,
                        ccIds,
                        getSubject(), // 主题
                        emailContent, // 邮件的内容
                        mailType, // 回复或转发
                        EmailEditFun.this,
                        AppUtils.getServerUrl(this)
                                + "/zfmobile_port/webservice/oa/EmailInformationXMLService");
                DebugLog.log("sendMail", "222222222oldEmialContent = " + oldContent);
                DebugLog.log("sendMail", "222222222content = " + emailContent);

                DebugLog.log("dev", "回复、回复全部或转发 ~~~~~~~~~~~~~~~~~~");
            }

        }

    }

    @Override
    public void onSendSuccess() {
        // Clears the busy flag, returns email_type to the caller with RESULT_OK, and closes the
        // editor.
        isSending = false;
        dataManager.showToast(this, getResources().getString(R.string.msg_email_send_succes));

        Intent intent = new Intent();
        DebugLog.log("", "");
        intent.putExtra("email_type", emailType); // 把邮件类型添加至Intent
        EmailEditFun.this.setResult(Activity.RESULT_OK, intent); // 设置返回标识
        finishEditing();
        hideLoading();
    }

    public void saveDraft() {
        // 等待保存草稿的对话框
        showLoading();
        String utf8Subject = getSubject();
        // An empty subject is saved as the placeholder, which fillEditorFields turns back into an
        // empty field on reopening.
        if (utf8Subject == null || "".equals(utf8Subject)) {
            String no_subject = "(无主题)";
            utf8Subject = no_subject;
        }

        // Unlike sendEmail, newlines are not converted to <br/> here.
        String fullContent = getContent();

        // An opened draft is saved under its own id, and anything else is saved with an empty id.
        if (isEditingDraft) {
            // 草稿箱打开的
            isSaving = true;
            new SaveDraftRequest(email.getId(), // 草稿邮件的ID
                    toNames,
                    toIds,
                    ccNames,
                    ccIds,
                    utf8Subject,
                    fullContent,
                    EmailEditFun.this,
                    AppUtils.getServerUrl(EmailEditFun.this)
                            + "/zfmobile_port/webservice/oa/EmailInformationXMLService");
            DebugLog.log("dev", "草稿邮件重新保存为草稿~~~~~~~~~~~~~~~~~~");
        } else {
            isSaving = true;

            // 回复、回复全部、 转发、新邮件，保存草稿
            if (!mailType.equals("1")) {
                if (!("".equals(fullContent))) {

                    fullContent = fullContent + "<br/>" + (oldContent == null ? "" : oldContent);
                } else {
                    fullContent = oldContent == null ? "" : oldContent;
                }
            }

            new SaveDraftRequest("", // 原始邮件的号码
                    toNames,
                    toIds,
                    ccNames,
                    ccIds,
                    utf8Subject, // 主题
                    fullContent, // 邮件的内容
                    EmailEditFun.this,
                    AppUtils.getServerUrl(this)
                            + "/zfmobile_port/webservice/oa/EmailInformationXMLService");
            DebugLog.log("dev", "回复、转发和新邮件保存为草稿~~~~~~~~~~~~~~~~~~");
        }
    }

    public void handleExit() {
        // Leaves without asking while a draft is loading, after a failed load, in reply-all, or
        // when a non-new message is unchanged. isUnchanged runs only when mailType is not "1".
        if (isFetching || loadFailed || isReplyAll || (!mailType.equals("1") && isUnchanged())) {
            finishEditing();
        } else if (isSaving) {
            dataManager.showToast(this, getResources().getString(R.string.msg_email_issaveing));
            showLoading();
        } else if ((toIds != null && toIds.size() > 0) || (getSubject() != null && getSubject().length() > 0
                && !isBlank(getSubject()) && !getSubject().equals("(无主题)")) || (getContent() != null && getContent()
                .length() > 0 && !getContent().equals(" ") && !isBlank(getContent())) || (ccIds != null && ccIds
                .size() > 0)) {

            // An over-long subject shows a warning instead of the save dialog.
            if (getSubject() != null && getSubject().length() > maxSubjectLength) {
                dataManager.showToast(this, getResources().getString(R.string.msg_email_theme_long));
            } else {
                showSaveDialog();
                DebugLog.log("dev", "showSaveDialog_callback();");
            }
        } else {
            finishEditing();
        }

    }

    @Override
    public void onSaveDraftSuccess() {
        // Mirrors onSendSuccess: clears the busy flag, returns email_type with RESULT_OK and
        // closes the editor.
        isSaving = false;
        dataManager.showToast(this, getResources().getString(R.string.msg_email_save_succes));
        hideLoading();
        Intent intent = new Intent();
        intent.putExtra("email_type", emailType); // 把邮件类型添加至Intent
        EmailEditFun.this.setResult(Activity.RESULT_OK, intent); // 设置返回标识
        finishEditing();
    }

    /**
     * 打开添加收件人页面
     */
    public void openToPicker() {
        // Request code 0 is the value onReceiversPicked treats as the main recipient list.
        startActivityForResult(new Intent(this, EmailReceiverListPage.class), 0);
    }

}
