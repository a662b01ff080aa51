/*
 * Reacts to two observed values for the account details activity. Kind 0 takes a Boolean and, when
 * it is true, starts the privacy action screen for account deletion. Any other kind takes a
 * LoadingState and goes back when its content is true. Both branches act on the same captured
 * activity and return Unit.
 */
package app.ui.accountdetails;

import android.app.ActivityOptions;
import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;

import privacy.PrivacyAction;

import C7.LoadingState;

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity;
import com.app.tgtg.activities.tabprofile.legal.privacy.privacyaction.PrivacyActionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountDetailsResultHandler implements Function1 {
    // Selects which observed value this handler reacts to
    public final int kind;
	public final AccountDetailsActivity activity;

	public AccountDetailsResultHandler(AccountDetailsActivity activity, int kind) {
        this.kind = kind;
		this.activity = activity;
	}

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        AccountDetailsActivity accountDetailsActivity = this.activity;
        switch (kind) {
            case 0:
                // A null value throws NullPointerException on unboxing, while false does nothing.
                Boolean bool = (Boolean) value;
                if (bool.booleanValue()) {
                    PrivacyAction privacyAction = PrivacyAction.DELETE_ACCOUNT;
                    Intent intent = new Intent(accountDetailsActivity, PrivacyActionActivity.class);
                    // The action is sent as the enum's toString text under the key ACTION.
                    intent.putExtra("ACTION", privacyAction.toString());
                    ActivityOptionsCompat launchOptions = ActivityOptionsCompat.makeCustomAnimation(accountDetailsActivity, 2130772026, 2130772032);
                    // Launched through the activity's privacyActionLauncher with the custom
                    // animations built above, and the view model call that follows runs only in
                    // this true branch.
                    accountDetailsActivity.privacyActionLauncher.launch(intent, launchOptions);
                    ((AccountDetailsViewModel) accountDetailsActivity.viewModel.getValue()).getNavigateToDeleteAccount().i(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                LoadingState loadingState = (LoadingState) value;
                Boolean bool2 = (Boolean) loadingState.content();
                // content may yield null. Only a true value goes on to the back dispatcher.
                if (bool2 != null && bool2.booleanValue()) {
                    accountDetailsActivity.getOnBackPressedDispatcher().onBackPressed();
                }
                return Unit.INSTANCE;
        }
    }
}
