package com.brivelor;

public final class Manifest {
  public static final class permission {
    /**
     * Permission name prefixed with the app package com.brivelor.
     */
    public static final String C2D_MESSAGE = "com.brivelor.permission.C2D_MESSAGE";
  }
}
