package com.norvino.smartsky.ui.custom.notam;

import com.norvino.smartsky.repository.NotamMbtilesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotamLabelPresenter_MembersInjector implements MembersInjector<NotamLabelPresenter> {
    private final Provider<NotamMbtilesRepository> notamRepositoryProvider;

    public NotamLabelPresenter_MembersInjector(Provider<NotamMbtilesRepository> notamRepositoryProvider) {
        this.notamRepositoryProvider = notamRepositoryProvider;
    }

    public static MembersInjector<NotamLabelPresenter> create(Provider<NotamMbtilesRepository> notamRepositoryProvider) {
        return new NotamLabelPresenter_MembersInjector(notamRepositoryProvider);
    }

    @Override
    public void injectMembers(NotamLabelPresenter instance) {
        injectNotamRepository(instance, notamRepositoryProvider.get());
    }

    public static void injectNotamRepository(NotamLabelPresenter instance, NotamMbtilesRepository notamRepository) {
        instance.notamRepository = notamRepository;
    }
}
