/*
 * Fills the injected fields of DocumentationTemplateActivity: the localization and event bus
 * fields declared by AbstractActivity, set through that class's own injector, and this activity's
 * transaction enqueuer. injectMembers calls get() on each provider every time it runs, so whether
 * instances are shared depends on the provider bindings.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;

public final class DocumentationTemplateActivity_MembersInjector implements MembersInjector<DocumentationTemplateActivity>
{
    private final Provider<Lucalization> lProvider;
    private final Provider<Bus> busProvider;
    private final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider;

    public DocumentationTemplateActivity_MembersInjector(
            final Provider<Lucalization> lProvider,
            final Provider<Bus> busProvider,
            final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider)
    {
        this.lProvider = lProvider;
        this.busProvider = busProvider;
        this.transactionEnqueuerProvider = transactionEnqueuerProvider;
    }

    public static MembersInjector<DocumentationTemplateActivity> create(
            final Provider<Lucalization> lProvider, final Provider<Bus> busProvider, final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider)
    {
        return new DocumentationTemplateActivity_MembersInjector(lProvider, busProvider, transactionEnqueuerProvider);
    }

    @Override
    public void injectMembers(final DocumentationTemplateActivity instance)
    {
        // Base class fields are injected first, then the field declared by this activity.
        AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
        AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
        injectTransactionEnqueuer(instance, transactionEnqueuerProvider.get());
    }

    public static void injectTransactionEnqueuer(final DocumentationTemplateActivity instance, final IDataTransactionEnqueuer transactionEnqueuer)
    {
        // The field is package-private, so this class, in the same package, can assign it
        // directly.
        instance.transactionEnqueuer = transactionEnqueuer;
    }
}
