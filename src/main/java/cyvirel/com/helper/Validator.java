/*
 * Static input checks: an email must match Android's EMAIL_ADDRESS pattern, with null rejected,
 * and a phone number must pass isGlobalPhoneNumber.
 */
package cyvirel.com.helper;

import android.telephony.PhoneNumberUtils;
import android.util.Patterns;

public class Validator {

    public final static boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }


	public static boolean isValidPhone(String phone){
		return PhoneNumberUtils.isGlobalPhoneNumber(phone);
	}
   
}
