package lin.core;

import android.os.Bundle;

/**
 * Shows the fragment of the Nav whose id its Intent carries (Nav.EXTRA_ID), with an up arrow in
 * the action bar; the up arrow and the back key pop the Nav. Without its Nav (e.g. after the
 * process was restarted) it finishes at once.
 */
public class NavActivity extends ViewActivity {
    private Nav mNav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNav = Nav.get(getIntent().getIntExtra(Nav.EXTRA_ID, 0));
        if (mNav == null) {
            finish();
            return;
        }
        mNav.attach(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            setObjectContent(mNav.newFragment());
        }
    }

    Nav getNav() {
        return mNav;
    }

    @Override
    public void onBackPressed() {
        mNav.pop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        mNav.pop();
        return true;
    }
}
