/*
 * Builds the refer-and-earn screen. It shows the referral code passed in the launching intent,
 * requests reward settings at start and fills the reward texts from a successful type 39 reply,
 * and lets the user copy the code or share an invite. Sharing is a chain: tapping invite logs
 * analytics and sends a request, and a successful type 83 reply stores the share text in message
 * and starts RetrieveImage. RetrieveImage downloads referralInviteImage in the background, stores
 * it through saveImage and then, on the main thread, hands the text and any image to WhatsApp. The
 * fields message, referralInviteImage and imageUri carry data between these steps.
 */
package com.weltavik.zingbus.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.NetworkConnect.ArgumentData;
import com.weltavik.zingbus.Utils.EventMaster;
import com.weltavik.zingbus.Utils.HitEventHelper;
import com.weltavik.zingbus.Utils.MixPanelHelper;
import com.weltavik.zingbus.Utils.MovableFloatingActionButton;
import com.weltavik.zingbus.Utils.MyUrls;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.Utility;
import com.weltavik.zingbus.Utils.ZingbusLogger;
import com.weltavik.zingbus.Utils.ZingbusProgressHelper;
import com.weltavik.zingbus.api.controller.ZingbusApiController;
import com.weltavik.zingbus.cleverTap.CTUtility;
import com.weltavik.zingbus.singular.CreateSingularBodies;
import com.weltavik.zingbus.singular.SingularEvents;
import com.weltavik.zingbus.storage.ProfileStorageManager;
import com.weltavik.zingbus.storage.SharedPreferencesManager;
import com.weltavik.zingbus.storage.ZingbusAppStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteAndReferActivity extends AppCompatActivity implements ApiResponse {

  private final ZingbusLogger logger = new ZingbusLogger();
  private TextView tv_referal_code = null;
  private RelativeLayout tv_back_button = null;
  private LinearLayout ll_share = null;
  private LinearLayout invite = null;
  private ZingbusApiController zingbusApiController;
  private ZingbusProgressHelper zingbusProgressHelper;
  /**
   * Wallet amounts shown in refereeTxt and refererTxt; they stay 0 until a type 39 reply parses
   * them.
   */
  private int zingcashReferee;
  private int zingcashReferrer;
  int referAndEarn, referLimit, additionalCashRewardPercentage,
      additionalCashRewardValidity;
  private TextView text;
  /**
   * Set from the "referralCode" intent extra and used both as the displayed code and as the
   * clipboard text; getStringExtra gives null when the extra is absent.
   */
  String referralCode = "";
  MixPanelHelper mixPanelHelper = new MixPanelHelper(this);
  String supportEmail;
  long supportMobileNo;
  private TextView tvGetUptoCash, tvFriendTravels, tvYouCanReferUp;
  MovableFloatingActionButton fab_whatsapp_chat;
  TextView termsAndCondTv, refererTxt, refereeTxt;
  HitEventHelper hitEventHelper;
  private ZingbusAppStorage zingbusAppStorage;
  private ProfileStorageManager profileStorageManager;
  int additionalCashRewardUpto, singleBookingCashReward;
  /**
   * Set only by the type 39 reply. While it is still empty, new URL throws in RetrieveImage and
   * the invite falls back to plain text.
   */
  String referralInviteImage = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a_invite_friends_layout);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    zingbusProgressHelper = new ZingbusProgressHelper();
    if (zingbusApiController == null) {
      zingbusApiController = new ZingbusApiController(this, this);
    }
    zingbusAppStorage = new ZingbusAppStorage();
    // The dialog stays up until getApiData or getApiError sees type 39 or 83, and both paths
    // dismiss it.
    zingbusProgressHelper.showProgressDialog(this);
    zingbusApiController.hitUserVariablesUrl(zingbusAppStorage.getToken());
    hitEventHelper = new HitEventHelper();
    termsAndCondTv = (TextView) findViewById(R.id.termsAndCondTv);
    refererTxt = (TextView) findViewById(R.id.refererTxt);
    refereeTxt = (TextView) findViewById(R.id.refereeTxt);
    tv_back_button = (RelativeLayout) findViewById(R.id.tv_back_button);
    tv_referal_code = (TextView) findViewById(R.id.tv_referal_code);
    ll_share = (LinearLayout) findViewById(R.id.ll_share);
    invite = (LinearLayout) findViewById(R.id.invite);
    text = (TextView) findViewById(R.id.text);
    fab_whatsapp_chat = (MovableFloatingActionButton) findViewById(R.id.fab_whatsapp_chat);
    tvYouCanReferUp = (TextView) findViewById(R.id.tvYouCanReferUp);
    tvGetUptoCash = (TextView) findViewById(R.id.tvGetUptoCash);
    tvFriendTravels = (TextView) findViewById(R.id.tvFriendTravels);
    Intent i = getIntent();
    referralCode = i.getStringExtra("referralCode");
    tv_referal_code.setText(referralCode);

    SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager
        .getInstance(this);
    profileStorageManager = new ProfileStorageManager(this,
        sharedPreferencesManager);
    termsAndCondTv.setOnClickListener((view) -> {
      Intent intent = new Intent(InviteAndReferActivity.this,
          TermsAndConditionsActivity.class);
      intent.putExtra("url", MyUrls.TERMS_REFER_AND_EARN);
      startActivity(intent);
    });
    ll_share.setOnClickListener((v) -> {
      EventMaster eventMaster = new EventMaster();
      eventMaster = hitEventHelper.addKeyForEvents(eventMaster,
          HitEventHelper.getViewFrom(), "Refer and Earn page");
      eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "mobile_Number",
          profileStorageManager.getMobileNumber());
      eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "email_id",
          profileStorageManager.getProfile().getEmail());
      hitEventHelper.hitEvent("Referral Copy Code Clicked", eventMaster);

      HashMap<String, Object> propertyValues = new HashMap<>();
      propertyValues.put("view_from", "Refer and Earn");
      propertyValues.put("mobile_number", profileStorageManager.getMobileNumber());
      CTUtility.hitEvent("Refer Code Copy Clicked", propertyValues);

      ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
      // The label "Referral" only describes the clip; the code itself is the copied text.
      ClipData clip = ClipData.newPlainText("Referral", referralCode);
      clipboard.setPrimaryClip(clip);
      Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show();
    });
    invite.setOnClickListener((v) -> {
      EventMaster eventMaster = new EventMaster();
      eventMaster = hitEventHelper.addKeyForEvents(eventMaster,
          HitEventHelper.getViewFrom(), "Refer and Earn page");
      eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "mobile_Number",
          profileStorageManager.getMobileNumber());
      eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "email_id",
          profileStorageManager.getProfile().getEmail());
      hitEventHelper.hitEvent("Refer Via WhatsApp Clicked", eventMaster);
      // Analytics failures here are logged so that they cannot stop the invite request below.
      try {
        HashMap<String, Object> propertyValues = new HashMap<>();
        propertyValues.put("view_from", "Refer and Earn");
        propertyValues.put("mobile_number", profileStorageManager.getMobileNumber());
        CTUtility.hitEvent("Refer via Whatsapp Clicked", propertyValues);
      } catch (Exception e) {
        logger.errorLog(e.toString());
      }

      SingularEvents.hitSingularEvent("Invite from contacts",
          CreateSingularBodies.inviteFromContacts("" + profileStorageManager.getMobileNumber(),
              profileStorageManager.getProfile().getEmail() + "", "" + StaticFields.getName()));

      if (zingbusProgressHelper == null) {
        zingbusProgressHelper = new ZingbusProgressHelper();
      }
      // The dialog covers the wait for the invite reply, which in turn starts the image download
      // and the share.
      zingbusProgressHelper.showProgressDialog(this);
      zingbusApiController.hitReferralInvite(zingbusAppStorage.getToken());
    });
    tv_back_button.setOnClickListener((v) -> onBackPressed());

    fab_whatsapp_chat.setOnClickListener((view) -> {
      Bundle eventBundle = new Bundle();
      eventBundle.putString("mobile_number", "" + StaticFields.getUserMobile());
      FirebaseAnalytics.getInstance(getApplicationContext()).logEvent(
          "initiate_whatsapp_chat", eventBundle);
      mixPanelHelper.whatsapp_chat_invoked("Referral Screen");

      Intent sendIntent = new Intent("android.intent.action.SEND");
      sendIntent.setType("text/plain");
      sendIntent.setPackage("com.whatsapp");
      // Opens a WhatsApp chat link through ACTION_VIEW; the sendIntent built above is never
      // started.
      Intent i1 = new Intent(Intent.ACTION_VIEW);
      i1.setData(Uri.parse("https://api.whatsapp.com/send?phone=910000000000"));
      startActivity(i1);

    });


  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("state", true);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);

    // When the screen is recreated from saved state, the user is sent to SplashActivity with
    // FLAG_ACTIVITY_CLEAR_TOP instead of getting a restored copy of this page.
    if (savedInstanceState != null) {
      Intent intent = new Intent(this, SplashActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
    }
  }

  @Override
  public void getApiData(int REQ_TYPE, ArgumentData argument_data) {
    // Fields are read in order and each getter throws JSONException on a missing or mistyped key,
    // so a failure keeps the values read before it and leaves every text unset. For example,
    // singleBookingCashReward 100 yields "1 friend travels = ₹100 cash".
    if (REQ_TYPE == 39) {
      zingbusProgressHelper.dismissProgressDialog();
      try {
        JSONObject response = new JSONObject(argument_data.response);
        // equalsIgnoreCase lets "OK" and "ok" both pass; any other status leaves the screen as it
        // is, but the dialog is still dismissed.
        if (response.getString("statusCode").equalsIgnoreCase("ok")) {
          JSONObject data = response.getJSONObject("data");
          zingcashReferee = data.getInt("zingcashReferee");
          zingcashReferrer = data.getInt("zingcashReferrer");
          referAndEarn = data.getInt("referAndEarn");
          additionalCashRewardUpto = data.getInt("additionalCashRewardUpto");
          referLimit = data.getInt("referLimit");
          supportMobileNo = data.getLong("supportMobileNo");
          supportEmail = data.getString("supportEmail");
          additionalCashRewardPercentage = data.getInt("additionalCashRewardPercentage");
          additionalCashRewardValidity = data.getInt("additionalCashRewardValidity");
          referralInviteImage = Utility.parseString(data, "referralInviteImage");
          singleBookingCashReward = data.getInt("singleBookingCashReward");
          // The value is discarded, but the key must be present: if it is missing, the read throws
          // and skips all the text updates below.
          data.getInt("maxBookingCashReward");
          refererTxt.setText("You get " + zingcashReferrer + " zingcash in your app wallet");
          refereeTxt.setText("Your friend gets " + zingcashReferee + " zingcash as well");
          text.setText("How to earn ₹" + singleBookingCashReward + " cash");
          tvYouCanReferUp.setText("Refer up to " + referLimit + " friends and start earning");
          tvGetUptoCash.setText("Once your friend completes their 1st trip, you get up to ₹"
              + singleBookingCashReward + " cash in your bank account!");
          tvFriendTravels.setText("1 friend travels = ₹" + singleBookingCashReward + " cash");
        }
      } catch (JSONException e) {
        logger.errorLog(e.toString());
      }
    } else if (REQ_TYPE == 83) {
      zingbusProgressHelper.dismissProgressDialog();
      try {
        JSONObject response = new JSONObject(argument_data.response);
        if (response.getString("statusCode").equalsIgnoreCase("ok")) {
          // message must hold the share text before the task starts, because onPostExecute reads
          // it after the download.
          String response_data = response.getString("data");
          message = response_data;
          RetrieveImage retrieveImage = new RetrieveImage();
          retrieveImage.execute(referralInviteImage);
        }
      } catch (Exception e) {
        logger.errorLog(e.toString());
      }
    }
  }

  String message = "";

  @Override
  public void getApiError(int REQ_TYPE, VolleyError volley_error) {
    // On error only the dialog is closed; nothing is retried or shown.
    if (REQ_TYPE == 39 || REQ_TYPE == 83) {
      zingbusProgressHelper.dismissProgressDialog();
    }
  }

  /**
   * Written by saveImage from the background task and read in onPostExecute; null means the invite
   * is shared as text only.
   */
  Uri imageUri = null;

  /**
   * Writes the bitmap to files/images/shared_image.png, replacing the previous file each time, and
   * returns a content URI from the FileProvider authority. Any failure returns null; for example,
   * an undecodable download gives a null bitmap, compress then throws, and the share falls back to
   * text.
   */
  private Uri saveImage(Bitmap image) {
    Uri tempUri = null;
    File imagesFolder = new File(getFilesDir(), "images");
    try {
      imagesFolder.mkdirs();
      File file = new File(imagesFolder, "shared_image.png");

      try (FileOutputStream stream = new FileOutputStream(file)) {
        // PNG is lossless, so the quality value 90 has no effect.
        image.compress(Bitmap.CompressFormat.PNG, 90, stream);
        stream.flush();
      }
      // The URI is built only after try-with-resources has closed the stream, so the file is
      // complete when WhatsApp reads it.
      tempUri = FileProvider
          .getUriForFile(InviteAndReferActivity.this, "com.weltavik.zingbus.fileprovider", file);
    } catch (Exception e) {
      logger.errorLog(e.toString());
    }

    return tempUri;
  }

  class RetrieveImage extends AsyncTask<String, Void, Void> {

    @Override
    protected Void doInBackground(String... strings) {
      try {
        // strings[0] is referralInviteImage; an empty or malformed address throws here and is
        // swallowed below.
        URL url = new URL(strings[0]);
        URLConnection connection = url.openConnection();
        try (InputStream in = connection.getInputStream()) {
          Bitmap bmp = BitmapFactory.decodeStream(in);
          imageUri = saveImage(bmp);
        } finally {
          // Disconnecting in finally releases the HTTP connection whether decoding succeeded or
          // not.
          if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).disconnect();
          }
        }
      } catch (Exception e) {
        // Without an image the referral is shared as plain text
      }

      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      try {
        String referralText = message;
        // Runs on the main thread after doInBackground, so imageUri and message are already set.
        PackageManager pm = InviteAndReferActivity.this.getPackageManager();
        Intent waIntent = new Intent(Intent.ACTION_SEND);
        // Throws when WhatsApp is not installed
        pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
        waIntent.setPackage("com.whatsapp");
        if (imageUri != null) {
          waIntent.setType("image/*");
          waIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
          waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
          waIntent.setType("text/plain");
        }
        waIntent.putExtra(Intent.EXTRA_TEXT, referralText);
        // Because the package is set to WhatsApp, the chooser only offers WhatsApp targets.
        InviteAndReferActivity.this.startActivity(Intent.createChooser(waIntent, "Share with"));
      } catch (Exception e) {
        // Any exception, including a failed start, shows the same not-installed message.
        Toast.makeText(InviteAndReferActivity.this, "WhatsApp not Installed", Toast.LENGTH_SHORT)
            .show();
      }


    }
  }
}
