/*
 * Declares one method that receives a BoardingDropActivityV2 instance for injection.
 */
package com.weltavik.zingbus.activityV2;

public interface BoardingDropActivityV2_GeneratedInjector {
  void injectBoardingDropActivityV2(BoardingDropActivityV2 boardingDropActivityV2);
}
