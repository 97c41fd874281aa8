package com.taltavio.freeguide;

/**
 * The third detail screen: HOT_Detail_Opt_1's screen and ads, on its own layout.
 */
public class HOT_Detail_Opt_3 extends HOT_Detail_Opt_1 {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID == R.layout.hotstar_detail__opt_1
                ? R.layout.hotstar_detail__opt_3 : layoutResID);
    }
}
