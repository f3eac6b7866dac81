/*
 * Holds one routing entry as a mutable bean: a route string, a realm name, a con value and a
 * primary flag, each with its own getter and setter. Nothing is checked on set.
 */
package com.ibm.diameter.util;

public class Route {

    private String route;
    private String realm_name;
    private String con;
    /**
     * This flag is false until setPrimary(true) is called, so a new Route is not primary.
     */
    private boolean primary;

    public String getCon() {
        return con;
    }

    public void setCon(String con) {
        this.con = con;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public String getRealm_name() {
        return realm_name;
    }

    public void setRealm_name(String realm_name) {
        this.realm_name = realm_name;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }
}
