package unnamed;

import android.content.Context;
import android.net.Uri;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.SocialImageDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.io.IOException;
import java.io.InputStream;

import io.reactivex.Maybe;
import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends a social image (POST image, multipart): the image file that the image's URL names, and
 * the DTO with a signed challenge. Nothing is read or stored locally; the sent DTO is the result.
 */
public final class SocialImageRequest extends ChallengeLoader<SocialImageDto> {
    public final SocialImageDto dto;

    public SocialImageRequest(Context context, SocialImageDto dto) {
        super(context);
        this.dto = dto;
    }

    @Override
    public Single<SocialImageDto> loadRemote(ChallengeDto challenge) {
        this.dto.setChallenge(challenge);
        AppSettings settings = AppSettings.INSTANCE;
        return Single.fromCallable(this::readImage)
                .flatMap(part -> MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class)
                        .sendSocialImage(settings.getEventIdentifier(), part, this.dto))
                .map(this::toResult);
    }

    private MultipartBody.Part readImage() throws IOException {
        Uri uri = Uri.parse(this.dto.getImage().getImageUrl());
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), in.readAllBytes());
            return MultipartBody.Part.createFormData("image", "image.jpg", body);
        }
    }

    private SocialImageDto toResult(ChangeResponse response) {
        if (!response.isSuccess()) {
            throw new IllegalStateException("The server refused the change");
        }
        return this.dto;
    }

    @Override
    public Single<SocialImageDto> loadLocal() {
        return Maybe.<SocialImageDto>empty().toSingle();
    }

    @Override
    public boolean hasData(SocialImageDto data) {
        return true;
    }

    @Override
    public void saveLocal(SocialImageDto data) {
    }
}
