/*
 * Persists and restores the signed-in user's auth string and numeric id in a private
 * SharedPreferences file named after the User class. Access goes through a lazily created single
 * instance.
 */
package net.zalbeto.android.siam.arch;

import android.content.Context;
import android.content.SharedPreferences;

import net.zalbeto.android.siam.model.User;

public class UserRepository
{
    private static UserRepository instance;

    public static UserRepository get()
    {
        if (instance == null)
            instance = new UserRepository();

        return instance;
    }

    public void save(Context context, User user)
    {
        // The file name is the fully qualified User class name, so moving or renaming User changes
        // the file and loses saved values.
        SharedPreferences prefs = context.getSharedPreferences(User.class.getName(), Context.MODE_PRIVATE);
        prefs.edit()
                .putString("auth", user.getAuth())
                .putInt("guid", user.getId())
                .apply();
    }

    public User getUser(Context context)
    {
        User user;
        SharedPreferences sharedPref = context.getSharedPreferences(User.class.getName(), Context.MODE_PRIVATE);
        String auth = sharedPref.getString("auth", null);
        // -1 marks a missing id. Any negative id, like a missing auth, means no stored user and
        // makes getUser return null.
        int guid = sharedPref.getInt("guid", -1);

        // Rebuilds a User as an anonymous subclass that returns only the stored values. The
        // version name is not persisted, so getVersionName returns null.
        user = auth != null && guid >= 0 ? new User()
        {
            @Override
            public String getAuth() {
                return auth;
            }

            @Override
            public Integer getId() {
                return guid;
            }

            @Override
            public String getVersionName() {
                return null;
            }

        } : null;

        return user;
    }
}
