/*
 * Binds task-layer interfaces to their implementations for Dagger and wires many of them into the
 * shared Otto Bus. Each method receives an implementation Dagger has already built and may
 * register it on the bus so that its annotated handler methods receive posted events. It then
 * returns the object typed as the interface. Methods marked @Singleton yield one instance per
 * component, so their registration runs once; unscoped methods run again for every injection. The
 * article cache is the only object this module constructs itself.
 */
package se.prinerex.android.prinerex;

import com.squareup.otto.Bus;

import dagger.Provides;

import javax.inject.Singleton;

import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.task.addition.DefaultAdditionRequestCreator;
import se.prinerex.android.prinerex.task.addition.IAdditionRequestCreator;
import se.prinerex.android.prinerex.task.address.IAddressProvider;
import se.prinerex.android.prinerex.task.address.TemporaryDebugAddressProvider;
import se.prinerex.android.prinerex.task.article.DefaultArticleProvider;
import se.prinerex.android.prinerex.task.article.IArticleProvider;
import se.prinerex.android.prinerex.task.article.cache.DefaultArticleCache;
import se.prinerex.android.prinerex.task.article.cache.IArticleCache;
import se.prinerex.android.prinerex.task.authentication.DefaultAuthenticator;
import se.prinerex.android.prinerex.task.authentication.IAuthenticator;
import se.prinerex.android.prinerex.task.auxiliary.DefaultAdditionalCodeProvider;
import se.prinerex.android.prinerex.task.auxiliary.DefaultAuxiliaryDataHandler;
import se.prinerex.android.prinerex.task.auxiliary.IAdditionalCodeProvider;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;
import se.prinerex.android.prinerex.task.competence.DefaultCompetenceManipulator;
import se.prinerex.android.prinerex.task.competence.ICompetenceManipulator;
import se.prinerex.android.prinerex.task.configuration.DefaultConfiguration;
import se.prinerex.android.prinerex.task.configuration.IConfiguration;
import se.prinerex.android.prinerex.task.file.DefaultFileUploader;
import se.prinerex.android.prinerex.task.file.IFileUploader;
import se.prinerex.android.prinerex.task.ledger.DefaultJobSiteStatusChanger;
import se.prinerex.android.prinerex.task.ledger.IJobSiteStatusChanger;
import se.prinerex.android.prinerex.task.moment.DefaultMomentManipulator;
import se.prinerex.android.prinerex.task.moment.IMomentManipulator;
import se.prinerex.android.prinerex.task.notification.DefaultNotificationManager;
import se.prinerex.android.prinerex.task.notification.INotificationManager;
import se.prinerex.android.prinerex.task.outlay.DefaultOutlayManipulator;
import se.prinerex.android.prinerex.task.outlay.IOutlayManipulator;
import se.prinerex.android.prinerex.task.profile.DefaultProfileEditor;
import se.prinerex.android.prinerex.task.profile.IProfileEditor;
import se.prinerex.android.prinerex.task.push.DefaultPushHandler;
import se.prinerex.android.prinerex.task.push.IPushHandler;
import se.prinerex.android.prinerex.task.refresh.DefaultDataRefresher;
import se.prinerex.android.prinerex.task.refresh.IDataRefresher;
import se.prinerex.android.prinerex.task.refresh.IDataRefresherSpecification;
import se.prinerex.android.prinerex.task.refresh.specification.JobOrderDataRefresherSpecification;
import se.prinerex.android.prinerex.task.refresh.specification.OutlayDataRefresherSpecification;
import se.prinerex.android.prinerex.task.schedule.DefaultScheduleManager;
import se.prinerex.android.prinerex.task.schedule.IScheduleManager;
import se.prinerex.android.prinerex.task.teardown.DefaultResetter;
import se.prinerex.android.prinerex.task.teardown.IResetter;

@dagger.Module
public final class PrinerexTaskModule {

    /**
     * setup() runs before registration, so events posted on the bus reach the handler only after
     * its setup has completed.
     */
    @Provides
    @Singleton
    public IPushHandler providePushHandler(DefaultPushHandler pushHandler, Bus bus) {
        pushHandler.setup();
        bus.register(pushHandler);
        return pushHandler;
    }

    @Provides
    @Singleton
    public IAuthenticator provideAuthenticator(Bus bus, DefaultAuthenticator authenticator) {
        // Registration is the only wiring done here; the same singleton serves both IAuthenticator
        // consumers and the bus.
        bus.register(authenticator);
        return authenticator;
    }

    @Provides
    @Singleton
    public IScheduleManager provideScheduleManager(Bus bus, DefaultScheduleManager scheduleManager) {
        bus.register(scheduleManager);
        return scheduleManager;
    }

    /**
     * The JobOrder and Outlay refreshers are separate bindings because the type argument is part
     * of the key. Each gets its own DefaultDataRefresher instance and its own bus registration.
     */
    @Provides
    @Singleton
    public IDataRefresher<JobOrder> provideJobOrderDataRefresher(DefaultDataRefresher<JobOrder> dataRefresher, Bus bus) {
        bus.register(dataRefresher);
        return dataRefresher;
    }

    @Provides
    @Singleton
    public IDataRefresher<Outlay> provideOutlayDataRefresher(DefaultDataRefresher<Outlay> dataRefresher, Bus bus) {
        bus.register(dataRefresher);
        return dataRefresher;
    }

    @Provides
    @Singleton
    public IArticleProvider provideArticleProvider(DefaultArticleProvider articleProvider, Bus bus) {
        bus.register(articleProvider);
        return articleProvider;
    }

    @Provides
    @Singleton
    public IArticleCache provideArticleCache() {
        // Built directly rather than injected, so the argument 32 is fixed here and every
        // IArticleCache consumer shares this single instance.
        return new DefaultArticleCache(32);
    }

    @Provides
    @Singleton
    public IAdditionalCodeProvider provideAdditionalCodeProvider(DefaultAdditionalCodeProvider additionalCodeProvider, Bus bus) {
        bus.register(additionalCodeProvider);
        return additionalCodeProvider;
    }

    /**
     * The binding key is IAuxiliaryDataHandler, so every injection of that interface receives this
     * bus-registered instance, whatever the method name suggests.
     */
    @Provides
    @Singleton
    public IAuxiliaryDataHandler provideTimeLogAuxiliaryDataHandler(DefaultAuxiliaryDataHandler auxiliaryDataHandler, Bus bus) {
        bus.register(auxiliaryDataHandler);
        return auxiliaryDataHandler;
    }

    @Provides
    @Singleton
    public IFileUploader provideFileUploader(DefaultFileUploader fileUploader, Bus bus) {
        bus.register(fileUploader);
        return fileUploader;
    }

    @Provides
    @Singleton
    public IProfileEditor provideProfileEditor(DefaultProfileEditor profileEditor, Bus bus) {
        bus.register(profileEditor);
        return profileEditor;
    }

    @Provides
    public IJobSiteStatusChanger provideJobSiteStatusChanger(DefaultJobSiteStatusChanger statusChanger, Bus bus) {
        bus.register(statusChanger);
        return statusChanger;
    }

    /**
     * Unscoped and not registered on the bus; the method only narrows
     * DefaultAdditionRequestCreator to its interface.
     */
    @Provides
    public IAdditionRequestCreator provideAdditionRequestCreator(DefaultAdditionRequestCreator additionRequestCreator) {
        return additionRequestCreator;
    }

    /**
     * Every IAddressProvider consumer receives TemporaryDebugAddressProvider; switching
     * implementations means changing this parameter type.
     */
    @Provides
    @Singleton
    public IAddressProvider provideAddressProvider(TemporaryDebugAddressProvider addressProvider) {
        return addressProvider;
    }

    /**
     * Unscoped, so instance lifetime follows whatever scope DefaultCompetenceManipulator declares
     * itself.
     */
    @Provides
    public ICompetenceManipulator provideCompetenceManipulator(DefaultCompetenceManipulator competenceManipulator) {
        return competenceManipulator;
    }

    @Provides
    @Singleton
    public IConfiguration provideConfiguration(DefaultConfiguration configuration) {
        return configuration;
    }

    /**
     * Its type argument keeps this binding apart from the Outlay specification below, and it is
     * the one a JobOrder refresher would receive.
     */
    @Provides
    @Singleton
    public IDataRefresherSpecification<JobOrder> provideJobOrderDataRefresherSpecification(JobOrderDataRefresherSpecification jobOrderDataRefresherSpecification) {
        return jobOrderDataRefresherSpecification;
    }

    @Provides
    public IMomentManipulator provideMomentManipulator(DefaultMomentManipulator momentManipulator) {
        return momentManipulator;
    }

    @Provides
    @Singleton
    public INotificationManager provideNotificationManager(DefaultNotificationManager notificationManager) {
        return notificationManager;
    }

    @Provides
    @Singleton
    public IDataRefresherSpecification<Outlay> provideOutlayDataRefresherSpecification(OutlayDataRefresherSpecification outlayDataRefresherSpecification) {
        return outlayDataRefresherSpecification;
    }

    /**
     * Unscoped like the other manipulator bindings, and not registered on the bus.
     */
    @Provides
    public IOutlayManipulator provideOutlayManipulator(DefaultOutlayManipulator outlayManipulator) {
        return outlayManipulator;
    }

    /**
     * Singleton, so every holder of IResetter shares one object.
     */
    @Provides
    @Singleton
    public IResetter provideResetter(DefaultResetter resetter) {
        return resetter;
    }
}
