/*
 * Puts the given fragment in containerId in place of whatever is there, in one committed
 * transaction. Null arguments fail at once through the local Preconditions. commit is
 * asynchronous, so the swap happens later on the main thread rather than before this method
 * returns.
 */
package com.cyremex.startext.helpers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentTransactions {

    public static void replaceFragment(FragmentManager fm, Fragment fragment, int containerId) {
        Preconditions.checkNotNull(fm);
        Preconditions.checkNotNull(fragment);

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(containerId, fragment);
        transaction.commit();
    }
}
