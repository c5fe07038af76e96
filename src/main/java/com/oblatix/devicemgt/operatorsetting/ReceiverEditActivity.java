/*
 * Lets the user add an alarm receiver for a device, or edit or delete an existing one, with a
 * name, area code, phone number and SMS and call flags. onCreate binds the views and builds the
 * listeners, then initData reads the device serial and an optional receiver from the intent. A
 * null receiver selects add mode, otherwise edit mode, and that same field later decides whether
 * saving adds or modifies. Saving requires a name and a phone; a new or changed number goes
 * through a confirm dialog and VerifyCodeActivity, and the save completes in onActivityResult once
 * verification returns OK. Each repository call runs asynchronously behind a wait dialog, finishes
 * the screen on success, and on error shows a toast and stays open.
 */
package com.oblatix.devicemgt.operatorsetting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblatix.R;
import com.oblatix.accountmgt.AreaSelectActivity;
import com.oblatix.accountmgt.VerifyCodeActivity;
import com.oblatix.ezdatasource.AsyncListener;
import com.oblatix.ezdatasource.From;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.pre.data.device.A1SRepository;
import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.restful.bean.resp.AlarmReceiverInfo;
import com.videogo.restful.bean.resp.AreaItem;
import com.videogo.ui.BaseActivity;
import com.videogo.util.LogUtil;
import com.videogo.widget.TitleBar;
import com.videogo.widget.WaitDialog;
import com.videogo.widget.dialog.EZDialog;

public class ReceiverEditActivity extends BaseActivity<OperatorSettingContract.Presenter> {
  private static final String TAG = "ReceiverEditActivity";
  /**
   * Request codes that onActivityResult switches on to tell the area picker's result apart from
   * the verification result.
   */
  private static final int REQUEST_CODE_AREA = 1;
  private static final int REQUEST_VERIFY_PHONE = 2;
  @BindView(R.id.name_et) EditText nameEt;
  @BindView(R.id.name_empty_ib) ImageButton nameEmptyIb;
  @BindView(R.id.phone_et) EditText phoneEt;
  @BindView(R.id.phone_empty_ib) ImageButton phoneEmptyIb;
  @BindView(R.id.areacode_tv) TextView areaCodeTv;
  @BindView(R.id.message_notify_cb) CheckBox messageNotifyCb;
  @BindView(R.id.calling_notify_cb)CheckBox callingNotifyCb ;
  @BindView(R.id.delete_receiver_bt)Button deleteReceiverBt;
  @BindView(R.id.hint) TextView hint;
  @BindView(R.id.title_bar) TitleBar mTitleBar;
  /**
   * Receiver passed in for editing, or null in add mode. Its name is the key sent to the
   * repository when modifying or deleting, and its fields are the baseline for detecting changes.
   */
  private AlarmReceiverInfo alarmReceiverInfo;
  private String deviceSerial;
  private TextWatcher nameEtTextwatcher;
  private TextWatcher phoneEtTextwatcher;
  private WaitDialog waitDialog;
  private View.OnClickListener saveClickListerer;
  private View.OnClickListener nameEmptyListener;
  private View.OnClickListener phoneEmptyListener;
  private View.OnClickListener areaCodeListener;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_alarm_receiver_edit);
    ButterKnife.bind(this);
    // initListeners must run before initData, because the show methods register the listener and
    // watcher fields it creates. In the reverse order those methods would attach null listeners.
    initListeners();
    initData();
  }

  private void initListeners() {
    waitDialog = new WaitDialog(this);
    // Not cancelable, so the user cannot dismiss it while a request is pending; every repository
    // callback dismisses it.
    waitDialog.setCancelable(false);
    nameEtTextwatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE rather than GONE keeps the clear button's space, so the field does not shift
        // as text appears or disappears.
        nameEmptyIb.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
        // Counts bytes in the platform default charset, UTF-8 on Android, so multi-byte characters
        // count more: 12 three-byte characters give 36 bytes and trigger the toast. It only warns
        // and does not cut the text. The toast repeats on every change while the length stays at
        // 35 or more.
        if (s.toString().getBytes().length >= 35) {
          showToast(String.format(getString(R.string.receiver_name_hint), 35));
        }
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable editable) {

      }
    };
    phoneEtTextwatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        phoneEmptyIb.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable editable) {

      }
    };

    // Opens the area picker; the chosen code comes back through the REQUEST_CODE_AREA case of
    // onActivityResult.
    areaCodeListener= new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent areaSelectIntent = new Intent(ReceiverEditActivity.this, AreaSelectActivity.class);
        areaSelectIntent.putExtra("requestCode", AreaSelectActivity.REGIONNUM_REQUEST);
        startActivityForResult(areaSelectIntent, REQUEST_CODE_AREA);
      }
    };
    nameEmptyListener=  new View.OnClickListener() {
      @Override public void onClick(View v) {
        nameEt.setText("");
        // The hint is set again after clearing so the 35-byte limit is shown in the empty field.
        nameEt.setHint(String.format(getString(R.string.receiver_name_hint), 35));
      }
    };
    phoneEmptyListener= new View.OnClickListener() {
      @Override public void onClick(View v) {
        phoneEt.setText("");
      }
    };
    saveClickListerer = new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Name and phone are trimmed, but the area code is used as displayed, including the
        // leading plus sign that onActivityResult adds.
        String name = nameEt.getText().toString().trim();
        final String phone = phoneEt.getText().toString().trim();
        final  String areaCode=areaCodeTv.getText().toString();
        // Empty checks run after trimming, so input made only of spaces is rejected with the same
        // toast.
        if (TextUtils.isEmpty(name)) {
          showToast(R.string.receiver_name_empty_toast);
          return;
        }
        if (TextUtils.isEmpty(phone)) {
          showToast(R.string.receiver_phone_empty_toast);
          return;
        }
        // A new or changed number has to be verified by code before saving
        if (alarmReceiverInfo==null||!(alarmReceiverInfo.getAreaCode()+alarmReceiverInfo.getPhone()).equalsIgnoreCase(areaCode+phone)) {
          EZDialog.Builder builder = new EZDialog.Builder(ReceiverEditActivity.this);
          // The message shows the full number to be verified, area code included.
          builder.message = getResources().getString(R.string.receiver_dialog_check_hint)+ areaCode + phone;
          builder.setButton(DialogInterface.BUTTON_POSITIVE, android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              Intent intent = new Intent(ReceiverEditActivity.this, VerifyCodeActivity.class);
              // The plus sign is stripped so the extra holds digits only; for example, area code
              // +55 and phone 123456 give 55123456.
              intent.putExtra("com.intelbrasEXTRA_PHONE_OR_EMAIL_INFO", areaCode.replace("+", "") + phone);
              intent.putExtra("com.intelbrasEXTRA_GET_VERIFYCODE_BIZ_TYPE", "ADD_ALARM_CONTACT");
              // Nothing is saved here. The save continues in the REQUEST_VERIFY_PHONE case of
              // onActivityResult, and only if verification returns RESULT_OK.
              startActivityForResult(intent, REQUEST_VERIFY_PHONE);
            }
          }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          }).show();

        } else {
          // The number matches the stored receiver, so it is saved without verification.
          if (alarmReceiverInfo!=null){
            updateReceiverInfo();
          }else{
            addReceiverInfo();
          }
        }
      }
    };
  }

  private void initData() {
    // Both keys must match what the calling screen puts in the intent. A missing receiver extra
    // yields null and therefore add mode.
    deviceSerial = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
    alarmReceiverInfo = getIntent().getParcelableExtra("com.intelbrasEXTRA_RECEIVER_INFO");

    if (alarmReceiverInfo!=null){
      showEditReceiver(alarmReceiverInfo);
    }else{
      showAddReceiver();
    }

  }

  /**
   * Called from onResume, so the name field's cursor sits at the end of its text, including after
   * returning from the picker or the verification screen.
   */
  private void updateStatus(){
    nameEt.setSelection(nameEt.getText().length());
  }

  private void showDefaultReceiver(AlarmReceiverInfo alarmReceiverInfo){
    mTitleBar.setTitle(R.string.default_alarm_receiver);
    mTitleBar.addBackButton();
    mTitleBar.addRightButton(R.string.save_txt, saveClickListerer);
    hint.setVisibility(View.GONE);
    phoneEt.setClickable(false);
    phoneEt.setFocusable(false);
    phoneEt.setFocusableInTouchMode(false);
    phoneEt.setBackground(null);
    phoneEmptyIb.setVisibility(View.GONE);
    areaCodeTv.setVisibility(View.GONE);
    deleteReceiverBt.setVisibility(View.GONE);
    phoneEt.setPadding(0,0,0,0);
    nameEt.addTextChangedListener(nameEtTextwatcher);
    nameEt.setText(alarmReceiverInfo.getName());
    areaCodeTv.setText(alarmReceiverInfo.getAreaCode());
    phoneEt.setText(alarmReceiverInfo.getPhone());
    callingNotifyCb.setChecked(alarmReceiverInfo.getEnablePhone()==1);
    messageNotifyCb.setChecked(alarmReceiverInfo.getEnableSms()==1);
    nameEmptyIb.setOnClickListener(nameEmptyListener);
  }

  /**
   * Watchers are attached before setText, so filling the fields fires them once and shows the
   * clear buttons for non-empty stored values. The delete button stays visible in this mode.
   */
  private void showEditReceiver(AlarmReceiverInfo alarmReceiverInfo) {
    mTitleBar.setTitle(R.string.edit_alarm_receiver);
    hint.setText(R.string.receiver_edit_hint);
    mTitleBar.addBackButton();
    mTitleBar.addRightButton(R.string.save_txt, saveClickListerer);
    nameEt.addTextChangedListener(nameEtTextwatcher);
    nameEt.setText(alarmReceiverInfo.getName());
    phoneEt.addTextChangedListener(phoneEtTextwatcher);
    areaCodeTv.setText(alarmReceiverInfo.getAreaCode());
    phoneEt.setText(alarmReceiverInfo.getPhone());
    callingNotifyCb.setChecked(alarmReceiverInfo.getEnablePhone()==1);
    messageNotifyCb.setChecked(alarmReceiverInfo.getEnableSms()==1);
    areaCodeTv.setOnClickListener(areaCodeListener);
    nameEmptyIb.setOnClickListener(nameEmptyListener);
    phoneEmptyIb.setOnClickListener(phoneEmptyListener);

  }
  /**
   * The clear buttons start hidden because the fields are empty and no text change has fired the
   * watchers yet. Delete is hidden because there is no receiver to remove.
   */
  private void showAddReceiver(){
      mTitleBar.setTitle(R.string.add_alarm_receiver);
      hint.setText(R.string.receiver_add_hint);
      nameEt.setHint(String.format(getString(R.string.receiver_name_hint), 35));
      mTitleBar.addBackButton();
      mTitleBar.addRightButton(R.string.save_txt, saveClickListerer);
      deleteReceiverBt.setVisibility(View.GONE);
      nameEt.addTextChangedListener(nameEtTextwatcher);
      phoneEt.addTextChangedListener(phoneEtTextwatcher);
      nameEmptyIb.setVisibility(View.GONE);
      phoneEmptyIb.setVisibility(View.GONE);
      areaCodeTv.setOnClickListener(areaCodeListener);
      nameEmptyIb.setOnClickListener(nameEmptyListener);
      phoneEmptyIb.setOnClickListener(phoneEmptyListener);
  }

  /**
   * Requires alarmReceiverInfo to be non-null, which holds because add mode hides the delete
   * button. The receiver is identified by device serial and its stored name, and the screen closes
   * only on success.
   */
  @OnClick(R.id.delete_receiver_bt)
  void deleteReceiver(){
    LogUtil.debugLog(TAG, "deleteReceiver: ");
    new EZDialog.Builder(this).setMessage(R.string.comfirm_delete_receiver).setButton(DialogInterface.BUTTON_POSITIVE, android.R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        waitDialog.show();
        A1SRepository.deleteReceiver(deviceSerial,alarmReceiverInfo.getName()).asyncGet(new AsyncListener<BaseRespV3, VideoGoNetSDKException>() {
          @Override
          public void onResult(BaseRespV3 result, From from) {
            waitDialog.dismiss();
            showToast(R.string.delete_success);
            LogUtil.debugLog(TAG, "onResult: "+result.toString());
            finish();
          }

          @Override
          public void onError(VideoGoNetSDKException e) {
            super.onError(e);
            waitDialog.dismiss();
            showToast(R.string.delete_quickly_locate_fail);
            LogUtil.errorLog(TAG, "onError: "+e.toString());
          }
        });
      }
    }).setNegativeButton(android.R.string.cancel, null).show();
  }
  /**
   * Compares all five values with the stored receiver and closes without a request when none has
   * changed. For example, unchecking only the SMS box makes messageNotify 0 against a stored 1, so
   * the update is sent. The stored name is passed alongside the edited name, so the request
   * carries both the old and new values.
   */
  private void updateReceiverInfo(){
    LogUtil.debugLog(TAG, "updateReceiverInfo: ");
    String areaCode = areaCodeTv.getText().toString();
    String name = nameEt.getText().toString().trim();
    String phone = phoneEt.getText().toString().trim();
    int messageNotify = messageNotifyCb.isChecked() ? 1 : 0;
    int callingNotify = callingNotifyCb.isChecked() ? 1 : 0;
    if (alarmReceiverInfo.getName().equals(name)&&alarmReceiverInfo.getAreaCode().equals(areaCode)&&alarmReceiverInfo.getPhone().equals(phone)&&alarmReceiverInfo.getEnablePhone()==callingNotify&&alarmReceiverInfo.getEnableSms()==messageNotify){
      LogUtil.debugLog(TAG, "updateReceiverInfo: nothing changed");
      finish();
      return;
    }
    waitDialog.show();
    A1SRepository.modifyReceiver(deviceSerial,alarmReceiverInfo.getName(),areaCode,phone,name,messageNotify,callingNotify).asyncGet(new AsyncListener<BaseRespV3, VideoGoNetSDKException>() {
      @Override
      public void onResult(BaseRespV3 result, From from) {
        waitDialog.dismiss();
        showToast(R.string.set_bright_succ);
        finish();
      }

      @Override
      public void onError(VideoGoNetSDKException e) {
        super.onError(e);
        waitDialog.dismiss();
        showToast(R.string.set_bright_fail);
        LogUtil.errorLog(TAG, "onError: "+e.toString()+e.getErrorCode());
      }
    });
  }
  /**
   * Sends the trimmed name and phone with the checkbox states as 1 or 0. It is called from
   * onActivityResult after a successful verification, and on error the screen stays open with the
   * entered values.
   */
  private void addReceiverInfo() {
    LogUtil.debugLog(TAG, "addReceiverInfo: ");
    waitDialog.show();
    String areaCode = areaCodeTv.getText().toString();
    String phone = phoneEt.getText().toString().trim();
    String name = nameEt.getText().toString().trim();
    A1SRepository.addReceiver(deviceSerial,name,areaCode,phone,messageNotifyCb.isChecked()?1:0,callingNotifyCb.isChecked()?1:0).asyncGet(new AsyncListener<BaseRespV3, VideoGoNetSDKException>() {
      @Override
      public void onResult(BaseRespV3 result, From from) {
        waitDialog.dismiss();
        showToast(R.string.set_bright_succ);
        LogUtil.debugLog(TAG, "onResult: "+result.toString());
        finish();
      }

      @Override
      public void onError(VideoGoNetSDKException e) {
        super.onError(e);
        waitDialog.dismiss();
        showToast(R.string.set_bright_fail);
        LogUtil.errorLog(TAG, "onError: "+e.toString()+e.getErrorCode());
      }
    });
  }

  @Override public void onResume() {
    super.onResume();
    updateStatus();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case REQUEST_CODE_AREA:
        if (resultCode == RESULT_OK) {
          // The picker returns an AreaItem whose telephone code is shown with a plus prefix, so 55
          // becomes +55. The save path strips that plus again before verification.
          AreaItem areaItem = (AreaItem) data.getSerializableExtra("areaItem");
          if (areaItem != null) {
            areaCodeTv.setText("+" + areaItem.getTelephoneCode());
          }
        }
       break;
      case REQUEST_VERIFY_PHONE:
       // Any other result, such as cancelling verification, leaves the screen as it was and saves
       // nothing. alarmReceiverInfo again chooses between modify and add.
       if (resultCode==RESULT_OK){
         if (alarmReceiverInfo!=null){
          updateReceiverInfo();
         }else{
         addReceiverInfo();
         }
       }
       break;
      default:
        break;
    }

  }
}
