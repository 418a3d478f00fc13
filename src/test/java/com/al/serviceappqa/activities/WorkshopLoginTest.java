package com.al.serviceappqa.activities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.renravex.SessionManager;
import testsupport.Workshop;

@RunWith(RobolectricTestRunner.class)
public class WorkshopLoginTest {
    @Test
    public void aGoodLoginStoresTheProfile() {
        Workshop.signIn();
        assertEquals("WSUSER", SessionManager.userProfile.getiLoginId());
    }
}
