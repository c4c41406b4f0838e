/*
 * Opens the contact screen and checks that its title, service heading, phone number and email
 * appear among the window's texts.
 */
package net.zalbeto.android.siam.view.login;

import static org.junit.Assert.assertTrue;

import net.zalbeto.android.siam.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    @Test
    public void showsTheCompanysContactDetails() {
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();

        // containsAll ignores order and any other texts on screen.
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "Contato", "Central de atendimento", "(11) 4000-0000", "atendimento@example.com")));
    }
}
