/*
 * Shows one federation by placing a FederationInfoFragment in a frame created in code, passing the
 * federation in the fragment arguments. The federation comes from the saved bundle or the
 * launching intent, and onSaveInstanceState writes it back.
 */
package ru.cydatra.android.presentation.view.federation;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.model.federation.Federation;

public class FederationInfoActivity extends Hilt_FederationInfoActivity {

    public final static String DATA_KEY_FEDERATION = "federation";
    private Federation mFederation;

    @Override
    public void onCydatraActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mFederation = (Federation) savedInstanceState.getSerializable(DATA_KEY_FEDERATION);
        } else {
            mFederation = (Federation) getIntent().getSerializableExtra(DATA_KEY_FEDERATION);
        }

        FrameLayout frame = new FrameLayout(this);
        // A fixed id lets the transaction below target a frame that has no layout file.
        frame.setId(10101011);
        setContentView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Fragment f = new FederationInfoFragment();
        Bundle b = new Bundle();
        b.putSerializable(DATA_KEY_FEDERATION, mFederation);
        f.setArguments(b);
        // The replace runs on every creation, so after recreation a new fragment takes the place
        // of any restored one.
        getSupportFragmentManager().beginTransaction().replace(frame.getId(), f).commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(DATA_KEY_FEDERATION, mFederation);
    }
}
