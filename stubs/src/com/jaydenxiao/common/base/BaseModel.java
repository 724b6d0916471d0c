/*
 * Stand-in for the jaydenxiao common library's BaseModel (not served by any registry).
 */
package com.jaydenxiao.common.base;

public interface BaseModel {
}
