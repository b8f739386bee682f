/* The list of stand-ins that StubServers carries, registered in this order (each register() also resets its state). */
package stubserver;

final class Stands {
    static void registerAll(Router router) {
        MobileFeedStub.register(router);
        CanvasStub.register(router); // before MuleStub, whose canvas events tell of Canvas items
        MuleStub.register(router);
        AuthStub.register(router);
        AirshipRestStub.register(router);
    }
}
