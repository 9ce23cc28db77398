package ae.minotra.halal.main.activity;

import ae.minotra.halal.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;

public class SplashActivity extends AppCompatActivity {
    private ShimmerFrameLayout shimmerViewContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        shimmerViewContainer = findViewById(R.id.shimmer_view_container);
        // After 3000 ms, opens language selection and finishes, so back does not return here.
        // CLEAR_TOP reuses an existing instance in the task and clears activities above it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, LanguageSelectionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        shimmerViewContainer.startShimmer();
    }

    @Override
    public void onPause() {
        shimmerViewContainer.stopShimmer();
        super.onPause();
    }
}
