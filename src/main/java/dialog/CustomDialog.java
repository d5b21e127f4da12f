package dialog;

import android.app.Activity;

import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;

import listeners.CustomErrorDialogCallback;

/**
 * A two-button dialog set up through its Builder and shown on an activity; it is drawn by
 * CustomErrorDialog, so it looks like the app's other message dialogs.
 */
public class CustomDialog {

    private final Builder builder;

    private CustomDialog(Builder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        new CustomErrorDialog(activity)
                .createBuilder()
                .setTitle(builder.title)
                .setContent(builder.content, activity)
                .setPositiveText(builder.positiveText)
                .setNegativeText(builder.negativeText)
                .setCancelable(builder.cancelable)
                .setCallback(builder.callback)
                .show();
    }

    public static class Builder {
        private String title;
        private String content;
        private String positiveText;
        private String negativeText;
        private boolean cancelable = true;
        private CustomErrorDialogCallback callback;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveButton(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeButton(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCallback(CustomErrorDialogCallback callback) {
            this.callback = callback;
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
