/*
 * Screen with a custom bottom navigation bar: after setting the layout, it fills the
 * @ViewField-annotated bottomNav and adds three tabs, profile, menu and letters, each with an icon
 * and a label.
 */
package ir.cymerio.office;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belmevan.custombottomnavigation.SSCustomBottomNavigation;

import ir.cymerio.office.tools.ViewBinder;
import ir.cymerio.office.tools.ViewField;

public class MainActivity2 extends AppCompatActivity {
	@ViewField(id = R.id.BottomNavigation)
	SSCustomBottomNavigation bottomNav;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main2);

		// Binding comes after setContentView and before initViews, which reads bottomNav.
		ViewBinder.bind(this);

		initViews();
	}

	private void initViews() {
		bottomNav.add(new SSCustomBottomNavigation.Model(R.id.Id_BottomNav_Profile, R.drawable.ico_nav_user, "کاربر"));
		bottomNav.add(new SSCustomBottomNavigation.Model(R.id.Id_BottomNav_Menu, R.drawable.ico_nav_menu, "منو"));
		bottomNav.add(new SSCustomBottomNavigation.Model(R.id.Id_BottomNav_Letters, R.drawable.ico_nav_letters, "مکاتبات"));
	}
}
