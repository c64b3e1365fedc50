/*
 * Action-mode callback that refuses every menu: onCreateActionMode returns false, which cancels
 * the action mode, so a text field using it as its insertion callback shows no paste popup.
 */
package com.lanrozo.view

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class NoPasteCallback : ActionMode.Callback {
    override fun onCreateActionMode(
        mode: ActionMode,
        menu: Menu
    ): Boolean {
        return false
    }

    override fun onPrepareActionMode(
        mode: ActionMode,
        menu: Menu
    ): Boolean {
        return false
    }

    override fun onActionItemClicked(
        mode: ActionMode,
        item: MenuItem
    ): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode) {}
}
