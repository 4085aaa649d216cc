package services;

import java.util.ArrayList;

/** The app's services: the registry of service listeners. */
public final class AppServicesImpl {
    public final ArrayList<Object> registry = new ArrayList<>();
}
