/*
 * Holds nineteen views of a layout in final fields set once by the constructor, plus getters for
 * views by their id names. All getters except getCancelAnytime call getRoot().findViewById, so
 * they walk the view tree on every call and return null when no view under the root has that id;
 * getCancelAnytime returns the stored cancelText field instead.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class SubscriptionBinding extends ViewDataBinding {

    public final TextView bodyText;

    public final ImageView bulletIcon1;

    public final ImageView bulletIcon2;

    public final ImageView bulletIcon3;

    public final ImageView bulletIcon4;

    public final ImageView bulletIcon5;

    public final TextView cancelText;

    public final ImageView closeButton;

    public final TextView closeText;

    public final ConstraintLayout continueButton;

    public final MaterialTextView featureText1;

    public final MaterialTextView featureText2;

    public final MaterialTextView featureText3;

    public final TextView priceText;

    public final TextView privacyText;

    public final MaterialTextView termText1;

    public final MaterialTextView termText2;

    public final MaterialTextView termText3;

    public final TextView termsText;

    /**
     * Views land in fields by parameter order, which differs from the field declaration order;
     * SubscriptionBindingImpl passes slot 58 first, then 51, then the five bullet icons.
     */
    public SubscriptionBinding(Object bindingComponent, View root, ImageView closeButton, ConstraintLayout continueButton, ImageView bulletIcon1, ImageView bulletIcon2, ImageView bulletIcon3, ImageView bulletIcon4, ImageView bulletIcon5, TextView priceText, TextView cancelText, TextView bodyText, MaterialTextView featureText1, MaterialTextView featureText2, MaterialTextView featureText3, MaterialTextView termText1, MaterialTextView termText2, MaterialTextView termText3, TextView privacyText, TextView termsText, TextView closeText) {
        super(root, 0, bindingComponent);
        this.closeButton = closeButton;
        this.continueButton = continueButton;
        this.bulletIcon1 = bulletIcon1;
        this.bulletIcon2 = bulletIcon2;
        this.bulletIcon3 = bulletIcon3;
        this.bulletIcon4 = bulletIcon4;
        this.bulletIcon5 = bulletIcon5;
        this.priceText = priceText;
        this.cancelText = cancelText;
        this.bodyText = bodyText;
        this.featureText1 = featureText1;
        this.featureText2 = featureText2;
        this.featureText3 = featureText3;
        this.termText1 = termText1;
        this.termText2 = termText2;
        this.termText3 = termText3;
        this.privacyText = privacyText;
        this.termsText = termsText;
        this.closeText = closeText;
    }

    // Views under the id names the Kotlin callers read.
    public android.widget.ImageView getBtnClose() {
        // findViewById is generic, so its result is cast to ImageView at this return, and a view
        // of another class under btn_close would throw ClassCastException. SubscriptionBindingImpl
        // passes the slot for this same id, 58, as closeButton.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_close);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getBtnContinue() {
        // btn_continue is slot 51 in the subclass, the view also stored in continueButton.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_continue);
    }

    public android.widget.TextView getTvPrivacyPolicy() {
        // tv_privacy_policy is slot 56 in the subclass, which stores it in termsText.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_privacy_policy);
    }

    public android.widget.TextView getTvTermsOfService() {
        // tv_terms_of_service is slot 57 in the subclass, which stores it in closeText.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_terms_of_service);
    }

    public TextView getCancelAnytime() {
        // Returns the stored field without a lookup; the subclass fills cancelText from slot 54,
        // the priceText id.
        return cancelText;
    }

    public com.google.android.material.textview.MaterialTextView getTerm6Tv() {
        // term6Tv is slot 24 in the subclass, also held in termText3.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.term6Tv);
    }

    /** The plan terms, bullets and trial texts under their id names (PremiumActivity.updatePriceDisplay). */
    public android.widget.TextView getTerm1Tv() {
        // Each id looked up by these getters is also a slot the subclass passes to the constructor
        // (term1Tv is slot 14, held in featureText2). A field and its getter therefore reach the
        // same view when the id occurs once under the root, but the getter repeats the tree walk
        // on every call.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.term1Tv);
    }
    public android.widget.TextView getTerm2Tv() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.term2Tv);
    }
    public android.widget.TextView getTerm3Tv() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.term3Tv);
    }
    public android.widget.TextView getTerm4Tv() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.term4Tv);
    }
    public android.widget.TextView getTerm13Tv() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.term13Tv);
    }
    public android.widget.TextView getTrailText() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.trailText);
    }
    public android.widget.TextView getSubScribeNowText() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.subScribeNowText);
    }
    public android.widget.ImageView getBulletTerm2() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.bulletTerm2);
    }
    public android.widget.ImageView getBulletTerm3() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.bulletTerm3);
    }
    public android.widget.ImageView getBulletTerm4() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.bulletTerm4);
    }
    public android.widget.ImageView getBulletTerm6() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.bulletTerm6);
    }
    public android.widget.ImageView getBulletTerm13() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.bulletTerm13);
    }
}
