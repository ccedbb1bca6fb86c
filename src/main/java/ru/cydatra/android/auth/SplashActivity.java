/*
 * Startup screen whose ViewFlipper shows three pages: child 0 offers login, sign-up, demo and
 * exit, child 1 is the login form, and child 2 shows progress with a cancel button.
 * InitialLoadAsyncTask builds the session either with the stored login and password or without
 * credentials, stores it in the application and, on success, opens MainActivity and finishes this
 * screen. mLogin and mPassword start from preferences, are replaced by the login form and are read
 * by the task. A load starts from onCreate, the demo button, the login form or a retry, and mTask
 * holds the most recent one so it can be cancelled.
 */
package ru.cydatra.android.auth;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.IOException;

import org.acra.ACRA;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.BlurredDialog;
import ru.cydatra.android.CydatraApplication;
import ru.cydatra.android.CydatraPreferences;
import ru.cydatra.android.MainActivity;
import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.model.SessionData;
import ru.cydatra.model.auth.AuthenticationException;

public class SplashActivity extends FragmentActivity {

    /**
     * Boolean intent extra: when true the screen opens straight on the login form and its cancel
     * button closes the activity instead of returning to the first page.
     */
    public static final String DATA_KEY_SHOW_AUTH = "DATA_KEY_SHOW_AUTH";

    private static final String PREFS_NAME = "flegionprefs";

    private ViewFlipper mViewFlipper;

    private TextView mTextViewProgress;

    private Button mButtonLogin;

    private Button mButtonSignup;

    private Button mButtonDemo;

    private Button mButtonExit;

    private Button mButtonAuthCancel;

    private Button mButtonAuthOk;

    private Button mButtonProcessCancel;

    private EditText mEditTextLogin;

    private EditText mEditTextPassword;

    /**
     * Read once from the intent in onCreate; it also decides what the login form's cancel button
     * does.
     */
    private boolean mShowAuthOnly;

    /**
     * Login and password are treated as present only when both are non-null; a wrong password sets
     * both back to null.
     */
    private String mLogin;

    private String mPassword;

    /**
     * Holds the latest load task so the cancel button and onDestroy can stop it.
     */
    private AsyncTask mTask;

    /**
     * CLEAR_TOP removes activities above MainActivity if it is already in the stack, and finishing
     * this screen keeps Back from returning to it.
     */
    private void quitAndStartMain() {
        Intent i = new Intent(this, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidUtils.hideNavigationBar(this);

        mShowAuthOnly = getIntent().getBooleanExtra(DATA_KEY_SHOW_AUTH, false);

        setContentView(R.layout.activity_splash);

        mViewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper1);

        mTextViewProgress = (TextView) findViewById(R.id.textView1);
        mButtonLogin = (Button) findViewById(R.id.button1);
        mButtonSignup = (Button) findViewById(R.id.button2);
        mButtonDemo = (Button) findViewById(R.id.button3);
        mButtonExit = (Button) findViewById(R.id.button4);
        mButtonAuthCancel = (Button) findViewById(R.id.button5);
        mButtonAuthOk = (Button) findViewById(R.id.button6);
        mButtonProcessCancel = (Button) findViewById(R.id.button7);
        mEditTextLogin = (EditText) findViewById(R.id.editText1);
        mEditTextPassword = (EditText) findViewById(R.id.editText2);

        // Whether a load starts automatically at the end of onCreate depends on these stored
        // values.
        mLogin = CydatraPreferences.getLogin(this);
        mPassword = CydatraPreferences.getPassword(this);

        // Fade animations apply to every page change of the flipper.
        mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));

        mButtonDemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The demo load uses whatever credentials are held: if both are non-null it signs
                // in with them, otherwise it starts a session without credentials.
                mTask = new InitialLoadAsyncTask().execute();
                mViewFlipper.setDisplayedChild(2);
            }
        });

        mButtonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewFlipper.setDisplayedChild(1);
            }
        });

        mButtonSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(SplashActivity.this, SignupActivity.class);
                startActivity(i);
            }
        });

        mButtonAuthOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLogin = mEditTextLogin.getText().toString();
                mPassword = mEditTextPassword.getText().toString();

                // Credentials are saved before the attempt; a wrong-password result clears them
                // again. Empty fields give empty strings, which count as present, so a login is
                // still attempted.
                CydatraPreferences.saveLoginPassword(SplashActivity.this, mLogin, mPassword);

                mTask = new InitialLoadAsyncTask().execute();
                mViewFlipper.setDisplayedChild(2);
            }
        });

        mButtonAuthCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mShowAuthOnly) {
                    SplashActivity.this.finish();
                } else {
                    mViewFlipper.setDisplayedChild(0);
                }
            }
        });

        mButtonProcessCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A cancelled task does not run onPostExecute, so no result dialog appears after
                // returning to the first page.
                if (mTask != null) {
                    mTask.cancel(true);
                    mTask = null;
                }
                mViewFlipper.setDisplayedChild(0);
            }
        });

        mButtonExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SplashActivity.this.finish();
            }
        });

        // Показываем только форму авторизации
        if (mShowAuthOnly) {
            mViewFlipper.setDisplayedChild(1);
        }
        // Проверяем была ли когда-нибудь выполнена авторизация с логином и паролем
        else if (isLoginPasswordNotNull()) {
            // Automatic login runs only when both stored values are present; otherwise the flipper
            // stays on its first page.
            mTask = new InitialLoadAsyncTask().execute();
            mViewFlipper.setDisplayedChild(2);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            AndroidUtils.hideNavigationBar(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The task is cancelled before the activity is torn down so it does not open MainActivity
        // later.
        if (mTask != null) {
            mTask.cancel(true);
            mTask = null;
        }
        super.onDestroy();
    }

    /**
     * Задание для авторизации пользователя с последующим приходом к Main Activity.
     */
    private class InitialLoadAsyncTask extends AsyncTask<Void, Integer, Integer> implements SessionData.ProjectPublisher {
        /** Код результата. Выполнение прошло успешно. */
        public static final int RESULT_SUCCESS = 0;
        /** Код результата. Введен неправильный пароль. */
        public static final int RESULT_WRONG_PASSWORD = 2;
        /** Код результата. При запросе возникло исключение ввода-вывода. */
        public static final int RESULT_IOEXCEPTION = 3;
        /** Код результата. Нет подключения к сети. */
        public static final int RESULT_NO_INTERNET = 4;


        /**
         * The network check comes first and returns at once when there is no connection. With both
         * credentials present the session is started with the login, password and the
         * application's team and manager caches; otherwise without credentials. In both branches
         * this task is passed as the progress publisher, and every failure maps to a result code
         * instead of an exception.
         */
        @Override
        protected Integer doInBackground(Void... voids) {
            if (!AndroidUtils.isInternetAvailable()) {
                return RESULT_NO_INTERNET;
            }

            SessionData sessionData = null;

            if (isLoginPasswordNotNull()) {
                try {
                    sessionData = SessionData.startup(
                            mLogin,
                            ((CydatraApplication) getApplication()).getTeamCache(),
                            ((CydatraApplication) getApplication()).getManagerCache(),
                            mPassword,
                            this);
                } catch (IOException ex) {
                    return RESULT_IOEXCEPTION;
                } catch (AuthenticationException ex) {
                    return RESULT_WRONG_PASSWORD;
                }

                // These values are attached to later error reports; manager name and team id are
                // added only when the session has them.
                ACRA.getErrorReporter().putCustomData("login", mLogin);
                if (sessionData.getManager() != null) {
                    ACRA.getErrorReporter().putCustomData("managerName", sessionData.getManager().getNickname());
                }
                if (sessionData.getTeam() != null) {
                    ACRA.getErrorReporter().putCustomData("teamId", String.valueOf(sessionData.getTeam().getId()));
                }
            } else {
                try {
                    sessionData = SessionData.startup(this);
                } catch (IOException ex) {
                    return RESULT_IOEXCEPTION;
                }
            }

            ((CydatraApplication) getApplication()).setSessionData(sessionData);

            return RESULT_SUCCESS;
        }

        @Override
        protected void onPostExecute(Integer resultCode) {
            // The result codes are compared after unboxing; RESULT_SUCCESS is the only path that
            // leaves the screen.
            if (resultCode == RESULT_SUCCESS) {
                quitAndStartMain();
            } else if (resultCode == RESULT_WRONG_PASSWORD) {
                // Clearing both in memory and in preferences stops the next launch from trying the
                // rejected credentials again.
                mLogin = null;
                mPassword = null;

                CydatraPreferences.saveLoginPassword(SplashActivity.this, mLogin, mPassword);

                BlurredDialog.create(SplashActivity.this)
                        .initSimpleMessage(R.string.dialog_auth_error_title, R.string.dialog_auth_error_text,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // After confirming the error the first page is shown
                                        // again, even if the screen was opened for login only.
                                        mViewFlipper.setDisplayedChild(0);
                                    }
                                }).show();
            } else if (resultCode == RESULT_IOEXCEPTION) {
                // Yes retries with the same credentials while the progress page stays visible; No
                // closes the screen.
                BlurredDialog.create(SplashActivity.this)
                        .initYesNoMessage(getString(R.string.dialog_io_error_title),
                                            getString(R.string.dialog_io_error_site_is_anavailable),
                                            new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int which) {
                                                if (which == DialogInterface.BUTTON_NEGATIVE) {
                                                    SplashActivity.this.finish();
                                                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                                                    mTask = new InitialLoadAsyncTask().execute();
                                                }
                                            }
                                        })
                        .show();
            } else if (resultCode == RESULT_NO_INTERNET) {
                // Same retry-or-close choice as for an I/O error, with a no-connection message.
                BlurredDialog.create(SplashActivity.this)
                        .initYesNoMessage(getString(R.string.dialog_io_error_title),
                                getString(R.string.dialog_io_error_no_internet),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                                            SplashActivity.this.finish();
                                        } else if (which == DialogInterface.BUTTON_POSITIVE) {
                                            mTask = new InitialLoadAsyncTask().execute();
                                        }
                                    }
                                })
                        .show();
            }
        }

        @Override
        protected void onProgressUpdate(final Integer... values) {
            SplashActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The value is a string resource id, so setText resolves it to the localized
                    // state text.
                    mTextViewProgress.setText(values[0].intValue());
                }
            });
        }

        @Override
        public void publishProgress(SessionData.States progress) {
            // Each session state is mapped to a string resource id and sent through AsyncTask
            // progress, ending up in the progress text.
            publishProgress(Integer.valueOf(ObjectResourceMapper.getString(progress)));
        }
    }

    /**
     * Проверяет были ли ранее указаны логин и пароль.
     * @return Были ли ранее указаны логин и пароль.
     */
    private boolean isLoginPasswordNotNull() {
        // Only null is checked, so empty strings count as given.
        return (mLogin != null && mPassword != null);
    }
}
