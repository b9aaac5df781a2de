/*
 * Gives typed access to the seven views of R.layout.activity_login, whose root is a ScrollView:
 * two MEditText inputs, a button, a captcha image, a progress bar and two MTextView labels. Either
 * inflate overload builds the view tree and passes it to bind. bind resolves every id in a fixed
 * order and either returns a fully filled instance or throws. The fields are final and set only
 * from values bind has checked, so each stays non-null for the binding's life.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.MEditText;
import ir.cymerio.office.widget.MTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView captcha;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final MTextView loginMsg;

  @NonNull
  public final MEditText loginPassTxt;

  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final MEditText loginUsernameTxt;

  @NonNull
  public final MTextView loginVersion;

  /**
   * Private, so instances only come from bind, after every view has been found.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull ImageView captcha,
      @NonNull Button loginBtn, @NonNull MTextView loginMsg, @NonNull MEditText loginPassTxt,
      @NonNull ProgressBar loginProgressBar, @NonNull MEditText loginUsernameTxt,
      @NonNull MTextView loginVersion) {
    this.rootView = rootView;
    this.captcha = captcha;
    this.loginBtn = loginBtn;
    this.loginMsg = loginMsg;
    this.loginPassTxt = loginPassTxt;
    this.loginProgressBar = loginProgressBar;
    this.loginUsernameTxt = loginUsernameTxt;
    this.loginVersion = loginVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so parent only supplies layout params and
    // the root handed to bind is the inflated view itself.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports its name.
    int id;
    // The first null lookup exits this block and skips the constructor. If captcha is found but
    // login_btn is not, id still holds R.id.login_btn when the throw below runs.
    missingId: {
      id = R.id.captcha;
      ImageView captcha = rootView.findViewById(id);
      if (captcha == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_msg;
      MTextView loginMsg = rootView.findViewById(id);
      if (loginMsg == null) {
        break missingId;
      }

      id = R.id.login_pass_txt;
      MEditText loginPassTxt = rootView.findViewById(id);
      if (loginPassTxt == null) {
        break missingId;
      }

      id = R.id.login_progressBar;
      ProgressBar loginProgressBar = rootView.findViewById(id);
      if (loginProgressBar == null) {
        break missingId;
      }

      id = R.id.login_username_txt;
      MEditText loginUsernameTxt = rootView.findViewById(id);
      if (loginUsernameTxt == null) {
        break missingId;
      }

      id = R.id.login_version;
      MTextView loginVersion = rootView.findViewById(id);
      if (loginVersion == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new ActivityLoginBinding((ScrollView) rootView, captcha, loginBtn, loginMsg,
          loginPassTxt, loginProgressBar, loginUsernameTxt, loginVersion);
    }
    // getResourceName turns the number into a package:type/entry name, so in the example above the
    // message ends in id/login_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
