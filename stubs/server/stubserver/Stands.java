/* The list of stand-ins that StubServers carries. */
package stubserver;

final class Stands {
    static void registerAll(Router router) {
    }
}
