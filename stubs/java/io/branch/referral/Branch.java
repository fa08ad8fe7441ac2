// Stand-in for the Branch SDK: its attribution service can't be reached here.
package io.branch.referral;

import android.content.Context;

public class Branch {

    private static Branch instance;

    private Branch() {
    }

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }
}
