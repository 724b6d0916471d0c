/*
 * Adds nothing to BaseBean, so an answer parsed into it keeps only code and msg.
 */
package com.zq.mpsafe.bean;

public class ListBaseBean extends BaseBean {
}
