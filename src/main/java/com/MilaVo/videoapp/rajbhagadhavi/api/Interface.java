/*
 * Declares an empty interface with no methods in the api package.
 */
package com.MilaVo.videoapp.rajbhagadhavi.api;

public interface Interface {
}
