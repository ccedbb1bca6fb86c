/*
 * Registration screen: it collects a nickname, e-mail, a password typed twice, a security question
 * and answer, a town, a referral number and agreement to the offer, then checks them locally and
 * submits them on a background task. onCreate reads an optional referral id from the first path
 * segment of a VIEW intent and decides whether registration is allowed; if it is not, an error
 * dialog closes the screen. The chosen country is held as an index into Country.values() and
 * survives recreation through the saved-state bundle. mBlurredDialog tracks the country picker or
 * the progress dialog, which Back and onDismiss clear; error and result messages are shown without
 * being tracked.
 */
package ru.cydatra.android.auth;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.BlurredDialog;
import ru.cydatra.android.CydatraApplication;
import ru.cydatra.android.CydatraPreferences;
import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.android.TextActivity;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.auth.Auth;
import ru.cydatra.model.country.Country;

/**
 * Implements BlurredDialog.OnDismissListener so that tracked dialogs can clear mBlurredDialog when
 * they close.
 */
public class SignupActivity extends FragmentActivity implements BlurredDialog.OnDismissListener {
    /** Константа с ключом к свойству, хранящему выбранную страну. */
    private static final String DATA_KEY_COUNTRY_INDEX = "DATA_KEY_COUNTRY_INDEX";

    /** Выбранная страна. Будет использована при регистрации. */
    private int mSelectedCountry = 0;

    /** Заголовок окна. */
    private HeaderView mHeaderView;

    /** Текст выбраной страны. */
    private TextView mTextView1;

    /** Поле ввода никнейма. */
    private EditText mEditTextUsername;

    /** Поле ввода E-mail. */
    private EditText mEditTextEmail;

    /** Поле ввода нового пароля. */
    private EditText mEditTextNewPassword;

    /** Поле ввода повтора нового пароля. */
    private EditText mEditTextNewPasswordRepeat;

    /** Поле ввода вопроса. */
    private EditText mEditTextQuestion;

    /** Поле ввода ответа. */
    private EditText mEditTextAnswer;

    /** Поле ввода города. */
    private EditText mEditTextTown;

    /** Поле ввода рекомендовавшего. */
    private EditText mEditTextRecommend;

    /** Чекбокс отметки об согласии. */
    private CheckBox mCheckBox1;

    /** Кнопка продолжения. */
    private Button mButton1;

    /** Кнопка просмотра договора оферты. */
    private Button mButton2;

    /** Блок текста выбора страны. */
    private LinearLayout mLinearLayout;

    /** Текущий открытый диалог. */
    private BlurredDialog mBlurredDialog;

    /**
     * Running registration task, kept so that onDestroy can cancel it. It holds the last task
     * started, and each press of the continue button replaces it.
     */
    private AsyncTask<?, ?, ?> task;

    /**
     * The order matters here: the country index is restored and the referral id parsed before the
     * layout is inflated, so the country label and the referral field can be filled from them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AndroidUtils.hideNavigationBar(this);

        if (savedInstanceState != null) {
            // Without saved state the index stays 0, the first constant of Country.
            mSelectedCountry = savedInstanceState.getInt(DATA_KEY_COUNTRY_INDEX);
        }

        boolean registerAvailable = false;
        // The value -1 means no referral was found; any other value is shown in the referral
        // field.
        int id = -1;

        // The action is checked for null first because equals is called on it; only VIEW intents
        // are searched for a referral.
        if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW)) {
            List<String> params = getIntent().getData().getPathSegments();
            if (params.size() > 0) {
                // A segment shorter than three characters, or with a non-numeric rest, is ignored
                // and treated as no referral. The value -1 is reserved to mean "no referral".
                try {
                    // For a first segment "abc123" the first three characters are dropped and id
                    // becomes 123; "abc" leaves an empty string, which fails to parse, and "ab"
                    // throws on substring.
                    id = Integer.parseInt(params.get(0).substring(3));
                } catch (NumberFormatException ex) {
                    id = -1;
                } catch (IndexOutOfBoundsException ex) {
                    id = -1;
                }
            }
        }

        // Without a referral, registration is always allowed. With one, it is allowed only when no
        // user is signed in: when data is not persistent that means the stored login or password
        // is empty, otherwise that the application holds no manager.
        if (id == -1) {
            registerAvailable = true;
        } else {
            if (!((CydatraApplication) getApplication()).isDataPersistent()) {
                String login = CydatraPreferences.getLogin(this);
                String password = CydatraPreferences.getPassword(this);
                if (TextUtils.isEmpty(login) || TextUtils.isEmpty(password)) {
                    registerAvailable = true;
                }
            } else {
                if (((CydatraApplication) getApplication()).getManager() == null) {
                    registerAvailable = true;
                }
            }
        }

        setContentView(R.layout.activity_register);

        mHeaderView = (HeaderView) findViewById(R.id.headerView);
        mHeaderView.setText(getString(R.string.registration));

        mTextView1 = (TextView) findViewById(R.id.textView1);
        // The mapper yields a string resource id, so setText resolves it; the picker later writes
        // the already resolved name instead.
        mTextView1.setText(ObjectResourceMapper.getString(Country.values()[mSelectedCountry]));

        mEditTextUsername = (EditText) findViewById(R.id.editText1);
        mEditTextEmail = (EditText) findViewById(R.id.editText2);
        mEditTextNewPassword = (EditText) findViewById(R.id.editText3);
        mEditTextNewPasswordRepeat = (EditText) findViewById(R.id.editText4);
        mEditTextQuestion = (EditText) findViewById(R.id.editText5);
        mEditTextAnswer = (EditText) findViewById(R.id.editText6);
        mEditTextTown = (EditText) findViewById(R.id.editText7);
        mEditTextRecommend = (EditText) findViewById(R.id.editText8);
        mCheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        mButton1 = (Button) findViewById(R.id.button1);
        mButton2 = (Button) findViewById(R.id.button2);

        mLinearLayout = (LinearLayout) findViewById(R.id.linearLayout1);
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Names are rebuilt on each tap in Country.values() order, so a list position is
                // the same number as the country index stored in mSelectedCountry.
                final String countries[] = new String[Country.values().length];
                for (int i = 0; i < Country.values().length; i++) {
                    countries[i] = getString(ObjectResourceMapper.getString(Country.values()[i]));
                }

                // Any dialog still tracked is closed before the new picker replaces it, so the
                // field never loses track of an open dialog.
                if (mBlurredDialog != null) {
                    mBlurredDialog.dismiss();
                }

                mBlurredDialog = BlurredDialog.create(SignupActivity.this);
                mBlurredDialog.initList(countries,
                        mSelectedCountry,
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Both the index used for sign-up and the label are updated from
                                // the same position.
                                mSelectedCountry = i;
                                mTextView1.setText(countries[mSelectedCountry]);
                            }
                        });
                // Registering this activity clears mBlurredDialog when the picker closes, so the
                // next Back press leaves the screen.
                mBlurredDialog.setOnDismissListener(SignupActivity.this);
                mBlurredDialog.show();
            }
        });
        mButton1.setOnClickListener(onBtnNextClickListener);
        mButton2.setOnClickListener(onBtnShowOfferClickListener);

        // The parsed referral id is only a prefill; the user may edit or clear it before
        // submitting.
        if (id != -1) {
            mEditTextRecommend.setText(String.valueOf(id));
        }

        // The error dialog is not stored in mBlurredDialog; its button finishes the activity.
        if (!registerAvailable) {
            BlurredDialog.create(this)
                    .initSimpleMessage(
                            R.string.error,
                            R.string.register_illegal,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    SignupActivity.this.finish();
                                }
                            }
                    )
                    .show();
        }
    }

    /**
     * The navigation bar is hidden again each time the window regains focus, as well as in
     * onCreate and onResume.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            AndroidUtils.hideNavigationBar(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the country index is written here; it is read back in onCreate.
        outState.putInt(DATA_KEY_COUNTRY_INDEX, mSelectedCountry);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the last started task is held, so only that one is cancelled.
        if (task != null) {
            // The registration request is interrupted when the screen is destroyed.
            // onPostExecute is not called for a cancelled task, so no result dialog appears.
            task.cancel(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AndroidUtils.hideNavigationBar(this);
    }

    /**
     * Back first closes the tracked dialog; only when none is tracked does it leave the screen.
     */
    @Override
    public final void onBackPressed() {
        if (mBlurredDialog != null) {
            mBlurredDialog.dismiss();
            // The field is cleared here as well as in onDismiss, so it is null even if no dismiss
            // callback runs.
            mBlurredDialog = null;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDismiss() {
        // Called by dialogs that registered this activity, so the field never points at a closed
        // dialog.
        mBlurredDialog = null;
    }

    /** Кнопка продолжения: проверка введённых данных и запуск регистрации. */
    private View.OnClickListener onBtnNextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Checks run in a fixed order and the first failure shows its message and returns, so
            // one press shows at most one error and starts no task.
            String new_username = mEditTextUsername.getText().toString();

            // Проверка условий ввода логина
            if (!new_username.matches("^[a-zA-Z0-9_]*$")) {
                // The pattern allows only Latin letters, digits and underscore but also matches an
                // empty string; an empty name passes here and is stopped by the length check
                // below.
                BlurredDialog.create(SignupActivity.this)
                        .initSimpleMessage(R.string.error, R.string.dialog_register_incorrect_nickname, null)
                        .show();
                return;
            }
            if (new_username.length() <= 2) {
                // A nickname needs at least three characters: "ab" is rejected, "abc" passes.
                BlurredDialog.create(SignupActivity.this)
                        .initSimpleMessage(R.string.error, R.string.registration_error_nickname_2_symbols, null)
                        .show();
                return;
            }

            String new_email = mEditTextEmail.getText().toString();

            // Проверка условий ввода E-mail
            if (!Patterns.EMAIL_ADDRESS.matcher(new_email).matches()) {
                BlurredDialog.create(SignupActivity.this)
                        .initSimpleMessage(R.string.error, R.string.registration_error_email_format, null)
                        .show();
                return;
            }

            String new_password = mEditTextNewPassword.getText().toString();
            String new_password2 = mEditTextNewPasswordRepeat.getText().toString();

            // Проверка условий ввода пароля
            if (new_password.length() <= 5) {
                // A password needs at least six characters: "12345" is rejected, "123456" passes.
                BlurredDialog.create(SignupActivity.this)
                        .initSimpleMessage(R.string.error, R.string.registration_error_password_5_symbols, null)
                        .show();
                return;
            }

            if (!new_password.equals(new_password2)) {
                // The two password fields must match exactly, including letter case.
                BlurredDialog.create(SignupActivity.this)
                        .initSimpleMessage(R.string.error, R.string.registration_error_password_not_equal, null)
                        .show();
                return;
            }

            String question = mEditTextQuestion.getText().toString();
            String replay = mEditTextAnswer.getText().toString();

            // Проверка заполнения вопроса и ответа
            if (mEditTextQuestion.getVisibility() == View.VISIBLE &&
                    mEditTextAnswer.getVisibility() == View.VISIBLE &&
                    (TextUtils.isEmpty(question) || TextUtils.isEmpty(replay))) {
                // Question and answer are required only while both fields are visible; if either
                // is hidden, empty values pass.
                BlurredDialog.create(SignupActivity.this)
                        .initSimpleMessage(R.string.error, R.string.dialog_register_question, null)
                        .show();
                return;
            }

            String town = mEditTextTown.getText().toString();

            // Проверка указания города
            if (town.length() < 3) {
                // A town needs at least three characters, counting spaces; "NY" is rejected.
                BlurredDialog.create(SignupActivity.this)
                        .initSimpleMessage(R.string.error, R.string.dialog_register_incorrect_city, null)
                        .show();
                return;
            }

            if (!mCheckBox1.isChecked()) {
                // The offer must be accepted before submitting, although the checkbox state is
                // also sent to the server.
                BlurredDialog.create(SignupActivity.this)
                        .initSimpleMessage(R.string.error, R.string.dialog_register_contract_offer_apply, null)
                        .show();
                return;
            }

            // The task reads the field values again itself rather than receiving them here.
            task = new RegisterAsyncTask().execute();
        }
    };

    /**
     * Opens the offer text in TextActivity, with the title upper-cased in the default locale and
     * the text loaded from assets under the base name "contract_offer" through the localized
     * loader.
     */
    private View.OnClickListener onBtnShowOfferClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(SignupActivity.this, TextActivity.class);
            intent.putExtra("DATA_KEY_TITLE",
                    getString(R.string.contract_offer).toUpperCase(Locale.getDefault()));
            intent.putExtra("DATA_KEY_TEXT",
                    AndroidUtils.loadLocaledTextFileFromAssets("contract_offer", SignupActivity.this));
            startActivity(intent);
        }
    };

    /**
     * Runs the sign-up call off the UI thread behind a progress dialog; the task result carries
     * only a caught IOException or null, so the server's numeric code travels in a field.
     */
    private class RegisterAsyncTask extends AsyncTask<Void, Void, Exception> {
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the write visible
         * to the UI thread callback.
         */
        private int result;

        @Override
        protected void onPreExecute() {
            // The progress dialog becomes the tracked dialog, so Back can close it and onDismiss
            // clears the field.
            mBlurredDialog = BlurredDialog.create(SignupActivity.this);
            mBlurredDialog.initProgressDialog();
            mBlurredDialog.setOnDismissListener(SignupActivity.this);
            mBlurredDialog.show();
        }

        @Override
        protected Exception doInBackground(Void... voids) {
            try {
                // Both password fields are sent, the country is taken by index from
                // Country.values(), and the referral text is passed as typed, which may be empty.
                result = Auth.signUp(
                        ((CydatraApplication) getApplication()).getSessionData(),
                        mEditTextUsername.getText().toString(),
                        mEditTextEmail.getText().toString(),
                        mEditTextNewPassword.getText().toString(),
                        mEditTextNewPasswordRepeat.getText().toString(),
                        Country.values()[mSelectedCountry],
                        mEditTextTown.getText().toString(),
                        mEditTextQuestion.getText().toString(),
                        mEditTextAnswer.getText().toString(),
                        mEditTextRecommend.getText().toString(),
                        mCheckBox1.isChecked());
                return null;
            } catch (IOException ex) {
                // An IOException is handed to onPostExecute in place of a result code.
                return ex;
            }
        }

        @Override
        protected void onPostExecute(Exception resultCode) {
            // Nothing is shown if the activity is already finishing.
            if (!SignupActivity.this.isFinishing()) {
                // The progress dialog may already be gone, for example after Back, in which case
                // the field is already null.
                if (mBlurredDialog != null) {
                    mBlurredDialog.dismiss();
                    mBlurredDialog = null;
                }

                if (resultCode == null) {
                    Log.d("myLog", "SignUpActivity onPostExecute result is " + result);
                    // Only code 1 counts as success. Codes -6 to -3 reuse the messages of the
                    // local checks, for example -5 shows the short-nickname text, while -2 and -1
                    // have their own texts; 0 and any unlisted code show the generic error.
                    int i;
                    // Код ответа сервера регистрации -> текст сообщения
                    switch (result) {
                        case -6:
                            i = R.string.registration_error_email_format;
                            break;
                        case -5:
                            i = R.string.registration_error_nickname_2_symbols;
                            break;
                        case -4:
                            i = R.string.registration_error_password_not_equal;
                            break;
                        case -3:
                            i = R.string.registration_error_password_5_symbols;
                            break;
                        case -2:
                            i = R.string.registration_error_nickname;
                            break;
                        case -1:
                            i = R.string.registration_error_email;
                            break;
                        case 1:
                            i = R.string.registration_done_with_out_confirm;
                            break;
                        default:
                            i = R.string.registration_error_other;
                            break;
                    }

                    // The message id is copied to a final variable for the listener; only the
                    // success message finishes the screen when confirmed, and errors leave the
                    // form open for correction.
                    final int finalI = i;
                    BlurredDialog.create(SignupActivity.this)
                            .initSimpleMessage(
                                    R.string.registration,
                                    i,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // The listener's own parameter i shadows the outer
                                            // one, which is why finalI is compared.
                                            if (finalI == R.string.registration_done_with_out_confirm) {
                                                SignupActivity.this.finish();
                                            }
                                        }
                                    })
                            .show();
                } else {
                    // A network failure is shown as an exception dialog with no listener, and the
                    // form stays open.
                    BlurredDialog bd = BlurredDialog.create(SignupActivity.this);
                    bd.initException(resultCode, null);
                    bd.show();
                }
            }
        }
    }
}
