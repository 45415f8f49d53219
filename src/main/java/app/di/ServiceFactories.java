package app.di;

import inject.ServiceBinder;

import markers.ComponentMarker;

/**
 * Holds one ServiceFactory for each index from 0 to 16, all sharing the same app component.
 * Factory N builds the object for case N of ServiceFactory.get.
 */
public final class ServiceFactories implements ServiceBinder, ComponentMarker {
    public final AppComponent component;
    public final ServiceFactory serviceFactory0;
    public final ServiceFactory serviceFactory1;
    public final ServiceFactory serviceFactory2;
    public final ServiceFactory serviceFactory3;
    public final ServiceFactory serviceFactory4;
    public final ServiceFactory serviceFactory5;
    public final ServiceFactory serviceFactory6;
    public final ServiceFactory serviceFactory7;
    public final ServiceFactory serviceFactory8;
    public final ServiceFactory serviceFactory9;
    public final ServiceFactory serviceFactory10;
    public final ServiceFactory serviceFactory11;
    public final ServiceFactory serviceFactory12;
    public final ServiceFactory serviceFactory13;
    public final ServiceFactory serviceFactory14;
    public final ServiceFactory serviceFactory15;
    public final ServiceFactory serviceFactory16;

    public ServiceFactories(AppComponent component, SubComponent subComponent) {
        this.component = component;
        // Passing this lets case 11 reach the owner's component. The factories are created
        // eagerly, but nothing is built until get is called.
        serviceFactory0 = new ServiceFactory(component, this, 0);
        serviceFactory1 = new ServiceFactory(component, this, 1);
        serviceFactory2 = new ServiceFactory(component, this, 2);
        serviceFactory3 = new ServiceFactory(component, this, 3);
        serviceFactory4 = new ServiceFactory(component, this, 4);
        serviceFactory5 = new ServiceFactory(component,this,5);
        serviceFactory6 = new ServiceFactory(component,this,6);
        serviceFactory7 = new ServiceFactory(component,this,7);
        serviceFactory8 = new ServiceFactory(component,this,8);
        serviceFactory9 = new ServiceFactory(component,this,9);
        serviceFactory10 = new ServiceFactory(component,this,10);
        serviceFactory11 = new ServiceFactory(component,this,11);
        serviceFactory12 = new ServiceFactory(component,this,12);
        serviceFactory13 = new ServiceFactory(component,this,13);
        serviceFactory14 = new ServiceFactory(component,this,14);
        serviceFactory15 = new ServiceFactory(component,this,15);
        serviceFactory16 = new ServiceFactory(component,this,16);
    }
}
