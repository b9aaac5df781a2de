/*
 * Login screen: if a saved Person with a token exists, it moves straight on. Otherwise it builds
 * the form, fills in any saved credentials, shows the app version and draws an addition captcha. A
 * click sends the username, password and stored FCM token through the Retrofit API. The callback
 * either reports an error, or saves the returned Person with its first role selected, stores the
 * credentials, clears NewLetterCache and leaves through OpenMainActivity. The isInApp flag, read
 * from the launching intent, decides whether leaving opens MainActivity or only closes this
 * screen.
 */
package ir.cymerio.office;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import ir.misalia.tools.MLog;
import ir.misalia.tools.utils.PreferencesUtils;
import ir.misalia.tools.utils.ScreenUtils;
import ir.misalia.tools.utils.TextUtils;
import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.model.NewLetterCache;
import ir.cymerio.office.model.Person;
import ir.cymerio.office.tools.FontUtil;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

	EditText login_username_txt, login_pass_txt;
	Button login_btn;
	ProgressBar login_progressBar;
	TextView ctr_msg;
	Checkable login_rememberMe;
	/**
	 * True when the launching intent's "type" extra equals "inapp" in any letter case;
	 * OpenMainActivity then just finishes, so control returns to whatever started this screen.
	 */
	boolean isInApp = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isInApp = "inapp".equalsIgnoreCase(getIntent().getStringExtra("type"));
		setContentView(R.layout.activity_login);
		// When a saved session exists, checkLogin has already finished the activity, so the views
		// are never looked up and the token fetch is skipped.
		if (!checkLogin()) {
			initViews();

			// The token fetched here is only logged; the login request reads the "fcmtoken"
			// preference instead and sends an empty string when it is unset.
			FirebaseMessaging.getInstance().getToken()
					.addOnCompleteListener(new OnCompleteListener<String>() {
						@Override
						public void onComplete(Task<String> task) {
							if (!task.isSuccessful()) {
								MLog.e("Fetching FCM registration token failed", task.getException());
								return;
							}
							// Get new FCM registration token
							String token = task.getResult();

							MLog.d(token);
						}
					});
		}

	}

	boolean checkLogin() {
		Person person = Person.get(this);
		// A saved person whose token is empty counts as logged out and falls through to the form.
		if (person != null && !person.token.isEmpty()) {
			OpenMainActivity();
			return true;
		}
		return false;
	}

	void initViews() {
		login_username_txt = findViewById(R.id.login_username_txt);
		login_pass_txt = findViewById(R.id.login_pass_txt);
		login_btn = findViewById(R.id.login_btn);
		login_progressBar = findViewById(R.id.login_progressBar);
		ctr_msg = findViewById(R.id.login_msg);

		String[] userPass = Person.getSavedUserPass(this);
		// Saved credentials are applied only when exactly two entries come back, username then
		// password; any other result leaves both fields as the layout defines them.
		if (userPass != null && userPass.length == 2) {
			login_username_txt.setText(userPass[0]);
			login_pass_txt.setText(userPass[1]);
		}

		try {
			String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			TextView ctr_version = findViewById(R.id.login_version);
			ctr_version.setText("نسخه‌ی " + TextUtils.toPersianNumeric(versionName));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		FontUtil.set(login_btn);
		Random rnd = new Random();
		rnd.setSeed(System.currentTimeMillis());
		// The operands range from 1 to 15 and from 1 to 25, so the captcha sum lies between 2 and
		// 40.
		setCaptcha(true, rnd.nextInt(15) + 1, rnd.nextInt(25) + 1);
	}

	/**
	 * True disables both inputs and the button, shows the spinner and hides the message; false
	 * reverses each of these.
	 */
	void setLoading(boolean value) {
		login_username_txt.setEnabled(!value);
		login_pass_txt.setEnabled(!value);
		login_btn.setEnabled(!value);
		login_btn.setText(value ? "در حال اعتبارسنجی..." : "ورود به سامانه");
		login_progressBar.setVisibility(value ? View.VISIBLE : View.GONE);
		ctr_msg.setVisibility(value ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		String username = login_username_txt.getText().toString();
		String password = login_pass_txt.getText().toString();
		// If either field is empty, a prompt is shown here and no request is sent.
		if (username.isEmpty() || password.isEmpty()) {
			ctr_msg.setText("لطفا نام‌ کاربری و گذرواژه را وارد کنید");
			return;
		}

		ctr_msg.setText("");
		setLoading(true);

		String fcmToken = PreferencesUtils.getString(this, "fcmtoken", "");
		Call<Person> call = ApiUtils.getApi(this).login(username, password, fcmToken);
		call.enqueue(new Callback<Person>() {
			@Override
			public void onResponse(Call<Person> call, Response<Person> response) {
				// Runs first in both callbacks so the form becomes usable again whatever the
				// outcome.
				setLoading(false);
				if (response.isSuccessful()) {
					Person person = response.body();

					// A successful HTTP reply without a token is treated as rejected credentials,
					// not as a server error.
					if (person.token == null || person.token.isEmpty()) {
						ctr_msg.setText("نام کاربری و یا رمز عبور نامعتبر است");
					} else {
						person.setContext(LoginActivity.this);

						// set default selected role
						MLog.d("roles: " + (person.roles != null ? person.roles.size() : 0));
						// The first role in the list becomes the default; with no roles,
						// selectedRoleId stays as the server sent it.
						if (person.roles != null && person.roles.size() > 0) {
							person.selectedRoleId = person.roles.get(0).Id;
						}
						MLog.d("selected role: " + person.selectedRoleId);
						person.save();

						person.saveUserPass(username, password);
						NewLetterCache.clear(LoginActivity.this);

						OpenMainActivity();
					}
				} else {
					// Replies outside the 2xx range put the HTTP status code, for example 500,
					// inside the message.
					ctr_msg.setText("اشکال در ارتباط با سرور (" + response.code() + ")");
				}

			}

			@Override
			public void onFailure(Call<Person> call, Throwable t) {
				setLoading(false);
				ctr_msg.setText("لطفا ارتباط خود با اینترنت را بررسی نمایید");
			}
		});

	}

	/**
	 * Finishing in both branches removes the login screen from the back stack.
	 */
	void OpenMainActivity() {
		if (!isInApp) {
			Intent intent = new Intent(LoginActivity.this, MainActivity.class);
			startActivity(intent);
		}
		LoginActivity.this.finish();
	}

	public void setCaptcha(boolean isnoisy, int a, int b) {
		Random rnd = new Random();
		rnd.setSeed(System.currentTimeMillis());
		String captcha_text = a + " + " + b + " = ?";
		// The bitmap is 130 by 30 dp in RGB_565, which has no alpha channel, and the white
		// rectangle drawn next gives it its background.
		Bitmap image = Bitmap.createBitmap(ScreenUtils.dpToPxInt(130), ScreenUtils.dpToPxInt(30), Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(image);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		canvas.drawRect(0, 0, image.getWidth(), image.getHeight(), paint);
		if (isnoisy) {
			paint.setColor(Color.YELLOW);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(ScreenUtils.dpToPx(1));
			// The loop draws nine circles, i from 1 to 9, each in a random colour with channels
			// from 0 to 254. Each radius is below a third of the width, and each centre is shifted
			// up and left by that radius, so circles can run past the edges.
			for (int i = 1; i < 10; i++) {
				paint.setARGB(0xff, rnd.nextInt(255), rnd.nextInt(255), rnd.nextInt(255));
				int radius = rnd.nextInt(image.getWidth() / 3);
				canvas.drawCircle(rnd.nextInt(image.getWidth()) - radius, rnd.nextInt(image.getHeight()) - radius, radius, paint);
			}
		}
		paint.setTypeface(FontUtil.sahel(this));
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(0xff555555);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(ScreenUtils.dpToPx(19));
		// The baseline is the vertical centre minus half of descent plus ascent. With ascent -20
		// and descent 5, it sits 7.5 px below the centre, which centres the glyphs vertically.
		canvas.drawText(captcha_text, canvas.getWidth() / 2, (int) (canvas.getHeight() / 2 - ((paint.descent() + paint.ascent()) / 2)),
				paint);

		ImageView imageview = findViewById(R.id.captcha);
		imageview.setImageBitmap(image);
	}

}
