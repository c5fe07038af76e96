package com.videogo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.oblatix.R;
import com.videogo.common.ActivityStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RootActivityTest {

    @Test
    public void errorCodeIsAppendedOnlyWhenThereIsOne() {
        RootActivity activity = Robolectric.setupActivity(RootActivity.class);
        String text = activity.getString(R.string.frame_retry);
        activity.showToast(R.string.frame_retry, 99991);
        assertEquals(text + " (99991)", ShadowToast.getTextOfLatestToast());
        activity.showToast(R.string.frame_retry, 0);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyScreenCanBeClosedByClassThroughActivityStack() {
        RootActivity activity = Robolectric.setupActivity(RootActivity.class);
        ActivityStack.getInstance().finishActivity(RootActivity.class);
        assertTrue(activity.isFinishing());
    }
}
