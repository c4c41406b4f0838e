/*
 * Serializable notification with text, image, date-time, id and priority as public fields.
 */
package net.zalbeto.android.siam.model;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Notification implements Serializable {
    public String description, title, image, datetime;
    public int id, priority;
}
