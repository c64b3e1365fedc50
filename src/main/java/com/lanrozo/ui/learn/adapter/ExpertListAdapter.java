/*
 * Reuses AlbumListAdapter's row binding unchanged for the expert album list.
 */
package com.lanrozo.ui.learn.adapter;

public class ExpertListAdapter extends AlbumListAdapter {

}
