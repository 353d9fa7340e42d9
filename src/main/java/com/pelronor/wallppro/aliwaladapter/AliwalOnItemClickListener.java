package com.pelronor.wallppro.aliwaladapter;

public interface AliwalOnItemClickListener {
    /**
     * Called with the adapter position of the tapped item.
     */
    void onItemClick(int position);
}
