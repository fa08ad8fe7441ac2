// Stand-in for Google App Indexing: the indexing service can't be reached here.
package com.google.android.gms.appindexing;

public class Action {

    private Action() {
    }

    public static final class Builder {

        public Builder(String type) {
        }

        public Builder setObject(Thing object) {
            return this;
        }

        public Builder setActionStatus(String actionStatus) {
            return this;
        }

        public Action build() {
            return new Action();
        }
    }
}
