/*
 * Builds a dependency graph by hand. The builder requires a Context, and the component's
 * constructor creates every provider once, in dependency order. Providers wrapped in DoubleCheck
 * hand out one shared instance after their first get. The database client provider fills several
 * dependency slots, so scheduling, uploading, initialization and the service all draw on the same
 * client.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class CoreComponents {

    public static final class CoreComponent extends Component {
        public Provider<Executor> executorProvider;
        public Provider<Context> contextProvider;
        public Provider creationContextProvider;
        public Provider backendRegistryProvider;
        public Provider schemaManagerProvider;
        public Provider<String> packageNameProvider;
        public Provider<DatabaseClient> clientProvider;
        public Provider<SchedulingConfig> schedulingConfigProvider;
        public Provider<WorkScheduler> workSchedulerProvider;
        public Provider<DefaultScheduler> defaultSchedulerProvider;
        public Provider<Uploader> uploaderProvider;
        public Provider<WorkInitializer> workInitializerProvider;
        public Provider<CoreService> serviceProvider;
        public final CoreComponent component = this;

        public CoreComponent(Context context) {
            initialize(context);
        }

        @Override
        public Client getClient() {
            // Goes through the memoizing DoubleCheck provider, so repeated calls return the same
            // client instance.
            return this.clientProvider.get();
        }

        @Override
        public CoreService getService() {
            return this.serviceProvider.get();
        }

        /**
         * Order matters: each field must be assigned before a later factory captures it, or that
         * factory would be handed null.
         */
        public final void initialize(Context context) {
            this.executorProvider = DoubleCheck.provider(ExecutorModule.provideExecutor());
            this.contextProvider = InstanceFactory.create(context);
            // The creation context combines the Context with wall-clock and uptime-clock
            // providers.
            CreationContextFactory creationContextFactory =
                    CreationContextFactory.create(this.contextProvider, WallClockModule.create(), UptimeClockModule.create());
            this.creationContextProvider = creationContextFactory;
            // The backend registry is memoized, so the default scheduler and the uploader share
            // one registry.
            this.backendRegistryProvider =
                    DoubleCheck.provider(BackendRegistryFactory.create(this.contextProvider, creationContextFactory));
            this.schemaManagerProvider =
                    SchemaManagerFactory.create(this.contextProvider, DatabaseNameFactory.create(), SchemaVersionFactory.create());
            this.packageNameProvider = DoubleCheck.provider(PackageNameFactory.create(this.contextProvider));
            this.clientProvider = DoubleCheck.provider(DatabaseClientFactory.create(
                    WallClockModule.create(), UptimeClockModule.create(), StoreConfigFactory.create(),
                    this.schemaManagerProvider, this.packageNameProvider));
            SchedulingConfigFactory schedulingConfigFactory = SchedulingConfigFactory.create(WallClockModule.create());
            this.schedulingConfigProvider = schedulingConfigFactory;
            // The work scheduler takes the local scheduling config factory, the same object just
            // stored in schedulingConfigProvider.
            WorkSchedulerFactory workSchedulerFactory = WorkSchedulerFactory.create(
                    this.contextProvider, (Provider) this.clientProvider, schedulingConfigFactory, UptimeClockModule.create());
            this.workSchedulerProvider = workSchedulerFactory;
            // The client provider is passed twice here, filling two separate dependency slots with
            // the same memoized instance.
            this.defaultSchedulerProvider = DefaultSchedulerFactory.create(
                    this.executorProvider, this.backendRegistryProvider, workSchedulerFactory,
                    (Provider) this.clientProvider, (Provider) this.clientProvider);
            this.uploaderProvider = UploaderFactory.create(
                    this.contextProvider, this.backendRegistryProvider, (Provider) this.clientProvider,
                    this.workSchedulerProvider, this.executorProvider, (Provider) this.clientProvider,
                    WallClockModule.create(), UptimeClockModule.create(), (Provider) this.clientProvider);
            this.workInitializerProvider = WorkInitializerFactory.create(
                    this.executorProvider, (Provider) this.clientProvider, this.workSchedulerProvider,
                    (Provider) this.clientProvider);
            // Of the last four providers, only this top-level service is wrapped in DoubleCheck;
            // defaultScheduler, uploader and workInitializer are used unwrapped.
            this.serviceProvider = DoubleCheck.provider(CoreServiceFactory.create(
                    WallClockModule.create(), UptimeClockModule.create(), (Provider) this.defaultSchedulerProvider,
                    this.uploaderProvider, this.workInitializerProvider));
        }
    }

    public static final class CoreComponentBuilder implements Component.Builder {
        public Context context;

        public CoreComponentBuilder() {
        }

        @Override
        public Component build() {
            // Fails if context was never supplied, so context(...) must be called before build.
            Preconditions.checkBuilderRequirement(this.context, Context.class);
            return new CoreComponent(this.context);
        }

        @Override
        public CoreComponentBuilder context(Context context) {
            // A null Context is rejected here, at the setter, rather than later in build.
            this.context = Preconditions.checkNotNull(context);
            return this;
        }
    }

    public static Component.Builder builder() {
        return new CoreComponentBuilder();
    }
}
