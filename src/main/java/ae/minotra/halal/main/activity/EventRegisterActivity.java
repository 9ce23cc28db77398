/*
 * Shows four registration cards (VIP, speaker, sponsor, partner) that pop into view one after
 * another. findViews looks up each card and registers the activity as its click listener. It then
 * shrinks the card to zero scale and starts a 450 ms scale-up animation with its own start delay.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.R;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class EventRegisterActivity extends AppCompatActivity implements View.OnClickListener {
    private CardView mCVVIPRegistration;
    private CardView mCVSpeakerRegisteration;
    private CardView mCVSponsorResgistration;
    private CardView mCVPartnerRegisteration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_register);

        // Runs after setContentView, because findViewById only finds views once the layout is
        // inflated.
        findViews();
    }

    private void findViews() {
        mCVVIPRegistration = (CardView) findViewById(R.id.cvVIPRegisteration);
        mCVVIPRegistration.setOnClickListener(this);
        // Zero scale hides the card until its delayed animation grows it to full size.
        mCVVIPRegistration.setScaleX(0);
        mCVVIPRegistration.setScaleY(0);


        mCVVIPRegistration.animate()
                .scaleX(1)
                .scaleY(1)
                .setStartDelay(900)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(450)
                .start();

        mCVSpeakerRegisteration = (CardView) findViewById(R.id.cvSpeakerRegisteration);
        mCVSpeakerRegisteration.setOnClickListener(this);
        mCVSpeakerRegisteration.setScaleX(0);
        mCVSpeakerRegisteration.setScaleY(0);


        mCVSpeakerRegisteration.animate()
                .scaleX(1)
                .scaleY(1)
                .setStartDelay(1050)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(450)
                .start();

        mCVSponsorResgistration = (CardView) findViewById(R.id.cvSponsorResgistration);
        mCVSponsorResgistration.setOnClickListener(this);
        mCVSponsorResgistration.setScaleX(0);
        mCVSponsorResgistration.setScaleY(0);


        // Shares the 1200 ms delay with the partner card below, so those two grow at the same
        // time.
        mCVSponsorResgistration.animate()
                .scaleX(1)
                .scaleY(1)
                .setStartDelay(1200)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(450)
                .start();

        mCVPartnerRegisteration = (CardView) findViewById(R.id.cvPartnerRegisteration);
        mCVPartnerRegisteration.setOnClickListener(this);
        mCVPartnerRegisteration.setScaleX(0);
        mCVPartnerRegisteration.setScaleY(0);


        mCVPartnerRegisteration.animate()
                .scaleX(1)
                .scaleY(1)
                .setStartDelay(1200)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(450)
                .start();
    }

    @Override
    public void onClick(View v) {

    }
}
