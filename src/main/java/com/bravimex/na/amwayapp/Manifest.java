package com.bravimex.na.amwayapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        /**
         * Permission name is prefixed with the application package.
         */
        public static final String C2D_MESSAGE="com.bravimex.na.amwayapp.permission.C2D_MESSAGE";
    }
}
