/*
 * Lets the signed-in user edit nickname, email, sex, company and job, and optionally pick a new
 * avatar. onCreate fills the form from the user JSON cached in SharedPreferences, and the company
 * spinner rebuilds the job spinner's list whenever its selection changes. submit sends the edits,
 * an optional compressed avatar taken from the avatar view's tag, and a reload of the user info.
 * Answers come back as NetworkResponseEvent on EventBus, which is registered only between onStart
 * and onStop. The answersDue counter decides when to open the homepage and finish.
 */
package com.quameza.caac.weather.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quameza.android.library.CommonUtils;
import com.quameza.android.library.JsonUtil;
import com.quameza.android.library.SharedPreferencesUtil;
import com.quameza.android.library.StringUtils;
import com.quameza.android.library.ToastUtil;
import com.quameza.android.library.VolleySingleton;
import com.quameza.android.library.imagepicker.SImagePicker;
import com.quameza.android.library.utils.BaseAppCompatActivity;
import com.quameza.caac.weather.Constants;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.event.NetworkResponseEvent;
import com.quameza.caac.weather.event.UpdateAvatorEvent;
import com.quameza.caac.weather.models.User;
import com.quameza.caac.weather.models.request.SetBasicInfoDTO;
import com.quameza.caac.weather.models.request.UploadAvatorDTO;
import com.quameza.caac.weather.utils.NetworkRequestUtil;
import com.quameza.caac.weather.utils.OrgUtil;
import com.quameza.caac.weather.utils.Util;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;

public class ModifyInformationActivity extends BaseAppCompatActivity {

    /**
     * Used in onStop as the tag for cancelling pending Volley requests.
     */
    private static String TAG = ModifyInformationActivity.class.getSimpleName();

    /**
     * Set in onCreate and used by the spinner listener, the network calls and the toasts.
     */
    private Context mContext;

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.etNickName) EditText mEditTextNickname;
    @BindView(R.id.etEmail) EditText mEditTextEmail;
    @BindView(R.id.spCompany) AppCompatSpinner mSpinnerCompany;
    @BindView(R.id.spJob) AppCompatSpinner mSpinnerJob;
    @BindView(R.id.ivAvatar) SimpleDraweeView mImageViewAvator;
    @BindView(R.id.rbMale) RadioButton mRadioButtonMale;
    @BindView(R.id.rbFemale) RadioButton mRadioButtonFemale;

    /**
     * Replaced on each company selection, so it always holds the job list for the company
     * currently chosen.
     */
    private ArrayAdapter<String> adapter;

    /**
     * Answers still due after a submit, of set_basic_info and get_basic_info. They may come in
     * either order; the screen leaves once both have come.
     */
    private int answersDue;

    /**
     * Views must be bound before anything touches them. The company listener is installed before
     * the saved company is selected, so that selection also loads the matching job list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_information);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        mToolbar.setTitle(R.string.action_profile);

        mContext = this;

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Each company choice swaps in a fresh job adapter built from OrgUtil.getJobArr(pos),
        // indexed by the company's position. For example, picking the third company lists
        // getJobArr(2), and the job spinner returns to its first item.
        mSpinnerCompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item,
                        OrgUtil.getJobArr(pos));
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mSpinnerJob.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // If no user can be parsed from the cache, the whole block is skipped. The fields then
        // stay empty and the spinners keep their first items.
        User currUser = JsonUtil.jsonStringToObj(SharedPreferencesUtil.getString(Constants
                .KEY_USER_INFO, ""), User.class);

        if (currUser != null) {
            setTextViewText(mEditTextEmail, currUser.getEmail(), "");
            setTextViewText(mEditTextNickname, currUser.getNickname(), "");

            // The stored avatar is a path that Constants.getStaticResourceUrl turns into a
            // loadable URL. With no stored avatar, the view keeps its default image.
            if (!TextUtils.isEmpty(currUser.getAvatar())) {
                Uri uri = Uri.parse(Constants.getStaticResourceUrl(currUser.getAvatar()));
                mImageViewAvator.setImageURI(uri);
            }

            // Any sex value other than SEX_FEMALE, including null, leaves the male button checked.
            if (Constants.SEX_FEMALE.equals(currUser.getSex())) {
                mRadioButtonFemale.setChecked(true);
            } else {
                mRadioButtonMale.setChecked(true);
            }

            // The company is matched by exact text against OrgUtil.getOrgArr(), and its index also
            // picks the job list to search. If the company matches nothing, no selection is made.
            // If the job matches nothing, only the company is selected.
            final String comp = currUser.getCompany();
            final String[] arr = OrgUtil.getOrgArr();

            for (int i = 0; i < arr.length; i++) {
                if (TextUtils.equals(comp, arr[i])) {
                    mSpinnerCompany.setSelection(i, true);

                    final String job = currUser.getJob();
                    final String[] jobArr = OrgUtil.getJobArr(i);
                    for (int j = 0; j < jobArr.length; j++) {
                        final int selectedJobIndex;
                        if (TextUtils.equals(job, jobArr[j])) {
                            selectedJobIndex = j;

                            // select the job once the job spinner has its new adapter
                            mSpinnerJob.post(new Runnable() {
                                @Override
                                public void run() {
                                    mSpinnerJob.setSelection(selectedJobIndex);
                                }
                            });
                            // Stops at the first matching job; nothing else in onCreate follows
                            // the loops.
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * A null or empty text shows defaultText instead.
     */
    private void setTextViewText(TextView textView, String text, String defaultText) {
        textView.setText(TextUtils.isEmpty(text) ? defaultText : text);
    }

    /**
     * Registering here and unregistering in onStop means this screen gets network answers only
     * while it is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Also cancels queued or running Volley requests tagged with TAG, so a stopped screen does not
     * act on them.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        VolleySingleton.getInstance(this).getRequestQueue().cancelAll(TAG);
    }

    /**
     * The toolbar's up arrow closes this screen; the item is still passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both clickable views share this handler. The avatar opens a single-image picker with a
     * camera option and 3 columns, whose result returns to onActivityResult under
     * REQUEST_CODE_PICK_IMAGE.
     */
    @OnClick({R.id.ivAvatar, R.id.btnSubmit})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.ivAvatar:
                SImagePicker
                        .from(ModifyInformationActivity.this)
                        .maxCount(1)
                        .rowCount(3)
                        .pickMode(SImagePicker.MODE_SINGLE)
                        .showCamera(true)
                        .forResult(REQUEST_CODE_PICK_IMAGE);
                break;
            case R.id.btnSubmit:
                submit();
                break;
        }
    }

    /**
     * Sends up to three requests in this order: set_basic_info, then upload_avator if a new image
     * was picked, then get_basic_info. Once both the set_basic_info and get_basic_info answers
     * have come, the homepage opens and the screen finishes.
     */
    private void submit() {
        String nickname = mEditTextNickname.getText().toString();
        String email = mEditTextEmail.getText().toString();

        // A bad email stops the submit before any request is sent. The nickname is sent as typed,
        // even when empty.
        if (StringUtils.isNotEmail(email)) {
            mEditTextEmail.setError(getString(R.string.error_msg_invalid_email));
            return;
        }

        String company = mSpinnerCompany.getSelectedItem().toString();
        String job = mSpinnerJob.getSelectedItem().toString();
        // The male button maps to "1" and anything else to "0".
        String sex = mRadioButtonMale.isChecked() ? "1" : "0";

        SetBasicInfoDTO dto = new SetBasicInfoDTO();
        dto.setCompany(company);
        dto.setJob(job);
        dto.setSex(sex);
        dto.setNickname(nickname);
        dto.setEmail(email);

        // Counts only the set_basic_info and get_basic_info answers. The upload_avator answer is
        // not handled in onNetworkResponseEvent, so it is not counted. The counter is reset on
        // each submit.
        answersDue = 2;
        NetworkRequestUtil.jsonRequest(mContext, "/set_basic_info.do", dto);

        // The tag holds the compressed file path set by the Tiny callback in onActivityResult.
        // Without a newly picked image it is empty, and no upload is sent.
        String avatarPath = (String) mImageViewAvator.getTag();

        if (!TextUtils.isEmpty(avatarPath)) {
            UploadAvatorDTO avatarDto = new UploadAvatorDTO();
            // The picked file is sent inline as Base64 together with its bare file name.
            avatarDto.setImage(Util.getBase64FromFile(avatarPath));
            avatarDto.setFileName(Util.getFileNameFromPath(avatarPath));

            NetworkRequestUtil.jsonRequest(mContext, "/upload_avator.do", avatarDto);
        }

        NetworkRequestUtil.jsonRequest(mContext, "/get_basic_info.do", null);
    }

    /**
     * Delivered on the main thread and dispatched on the request path, so events for other URLs
     * fall through untouched. Whichever of the two counted answers arrives second brings
     * answersDue to 0. For example, set_basic_info first takes it from 2 to 1, then get_basic_info
     * takes it from 1 to 0, which opens the homepage and finishes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkResponseEvent(NetworkResponseEvent event) {
        JSONObject response = event.getResponse();
        String url = event.getUrl();
        switch (url) {
            case "/get_basic_info.do":
                // Counted whether or not the answer carries a response.
                if (--answersDue == 0) {
                    CommonUtils.startActivity(this, HomepageActivity.class, null, true);
                    finish();
                }
                break;
            case "/set_basic_info.do":
                // A failed request (no response) was already reported by NetworkRequestUtil.
                if (null == response) {
                    // Skipping here also skips the decrement, so answersDue stays above 0 for this
                    // submit.
                    break;
                }
                ToastUtil.show(mContext, "信息修改成功");
                // The answer's data object becomes the new cached user, along with the user id and
                // the login flag, so later screens and the next onCreate read the edited values.
                String dataJson = response.optJSONObject(Constants.KEY_DATA).toString();
                User currUser = JsonUtil.jsonStringToObj(dataJson, User.class);
                SharedPreferencesUtil.putString(Constants.KEY_USER_ID, currUser.getId());
                SharedPreferencesUtil.putString(Constants.KEY_USER_INFO, dataJson);
                SharedPreferencesUtil.putBoolean(Constants.KEY_ALREADY_LOGIN, true);
                if (--answersDue == 0) {
                    CommonUtils.startActivity(this, HomepageActivity.class, null, true);
                    finish();
                }
                break;
        }
    }

    /**
     * Matched in onActivityResult to recognise the picker's result.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1003;

    /**
     * Only successful results are handled. Each picked path (at most one, given maxCount(1)) first
     * posts an UpdateAvatorEvent and is then compressed asynchronously. On success, the preview
     * shows the compressed bitmap, and the tag is set to the output file that submit will upload.
     * If compression fails, the tag keeps its earlier value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_IMAGE:
                    final ArrayList<String> pathList = intent.getStringArrayListExtra(
                            SImagePicker.EXTRA_RESULT_SELECTION);

                    for (String s : pathList) {
                        EventBus.getDefault().post(new UpdateAvatorEvent(s, false));

                        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                        Tiny.getInstance().source(s).asFile().withOptions(options).compress(new
                                FileWithBitmapCallback() {
                                    @Override
                                    public void callback(boolean isSuccess, Bitmap bm, String
                                            outfile) {
                                        if (isSuccess) {
                                            mImageViewAvator.setImageBitmap(bm);
                                            mImageViewAvator.setTag(outfile);
                                        }
                                    }
                                });
                    }
                    break;
            }
        }
    }
}
