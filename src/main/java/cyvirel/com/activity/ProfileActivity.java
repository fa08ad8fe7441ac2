/*
 * Shows the stored user's details. onCreate binds the views, reads the user model from app
 * preferences, fills the email, name and phone views, and loads the profile picture cropped to a
 * circle. When no user is stored, every view keeps what the layout gives it.
 */
package cyvirel.com.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cyvirel.com.R;
import cyvirel.com.app.CyviRelApplication;
import cyvirel.com.transform.CircleTransform;
import cyvirel.com.model.UserDetailModel;

public class ProfileActivity extends BaseActivity {

    CyviRelApplication app;
    @BindView(R.id.profile_email_id)
    TextView profileEmailID;
    @BindView(R.id.profile_employee_id)
    TextView profileEmployeeID;
    @BindView(R.id.profile_name)
    TextView profileName;
    @BindView(R.id.profile_phone_number)
    TextView profilePhoneNumber;
    @BindView(R.id.profile_address)
    TextView profileAddress;
    @BindView(R.id.profile_picture)
    ImageView profilePicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);


        app = CyviRelApplication.getInstance();

        UserDetailModel user = app.getAppPreferences().getUserModel();

        if (user != null) {
            profileEmailID.setText(user.getEmail());
            profileName.setText(user.getName());
            profilePhoneNumber.setText(user.getMobile());

            try {
                // Picasso loads in the background and shows ic_avatar while loading. No error
                // drawable is given, so onError sets the avatar explicitly. The catch does the
                // same for any exception thrown while the request is built.
                Picasso.with(this).load(user.getPicture()).placeholder(R.drawable.ic_avatar).transform(new CircleTransform()).into(profilePicture, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        profilePicture.setImageResource(R.drawable.ic_avatar);
                    }
                });
            } catch (Exception e) {
                profilePicture.setImageResource(R.drawable.ic_avatar);
                e.printStackTrace();
            }
        }
    }


}
