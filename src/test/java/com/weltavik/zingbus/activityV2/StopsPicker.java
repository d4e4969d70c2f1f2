package com.weltavik.zingbus.activityV2;

/** Picks the first boarding and the first drop point on the stops screen, as a user taps them. */
public final class StopsPicker {
    private StopsPicker() {}

    public static void pickBoth(BoardingDropActivityV2 a) throws InterruptedException {
        com.weltavik.zingbus.Backend.await(() -> BoardingDropActivityV2Test.list(a.getWindow().getDecorView()) != null);
        BoardingDropActivityV2Test.pickBoth(a, 0, 0);
    }
}
