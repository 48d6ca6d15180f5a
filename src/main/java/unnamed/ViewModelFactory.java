package unnamed;

/** Creates the view model of a class, with or without creation extras. */
public interface ViewModelFactory {
    ManagedViewModel create(Class modelClass);

    ManagedViewModel createWithExtras(Class modelClass, CreationExtrasData extras);

    ManagedViewModel createForKClass(KClassHolder modelClass, CreationExtrasData extras);
}
